/*
 * Splash screen that starts the mobile ads SDK, asks the application to load an ad, and after a
 * six-second countdown calls the application's ad display, whose callback opens MainActivity as a
 * fresh task. Back press only finishes the activity.
 */
package com.talralio.aksara

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds

class AwalActivity : AppCompatActivity() {
    var con: Context? = null
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_awal)
        MobileAds.initialize(this) {}

        con = this

        createTimer()

        (application as MyApplication).loadAd(this)

        this.onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun createTimer() {
        // onFinish runs once after 6000 ms; the one-second ticks do nothing.
        timer = object : CountDownTimer(6000, 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                (application as MyApplication).showAdIfAvailable(this@AwalActivity) {
                    val mainActivity = Intent(applicationContext, MainActivity::class.java)
                    mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // CLEAR_TASK works only together with NEW_TASK and clears the whole back
                    // stack, so back from MainActivity cannot return here.
                    mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(mainActivity)
                }
            }
        }.start()
    }

    override fun onDestroy() {
        // A splash left before the 6 s are up must not open the Sunda screen afterwards.
        timer?.cancel()
        super.onDestroy()
    }
}

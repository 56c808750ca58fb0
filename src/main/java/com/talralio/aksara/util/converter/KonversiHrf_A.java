/*
 * Handles one 'a' of the input. A caller builds it with the current output position, the input
 * index, the input characters and the output array, may set cecek, calls konversi_A once, and then
 * reads the array and the advanced position back through the getters. tulis can swap in a larger
 * array, so callers must take getTempHasilKonversi rather than keep their own reference.
 * indeksHuruf never changes here.
 */
package com.talralio.aksara.util.converter;

import java.util.Arrays;

/**
 * Converts one 'a' of the input. After a consonant it is that consonant's own vowel and needs no
 * sign; otherwise it is the letter ha, written "a".
 */
public class KonversiHrf_A {

    private int indexHrfKonversi;
    private int indeksHuruf;
    /**
     * When the caller sets cecek, no "/" is written before ha across a space.
     */
    private boolean cecek = false;
    CekJenisHuruf cjh = new CekJenisHuruf();
    private String[] tempHasilKonversi;
    private char[] tempKalimat;

    public KonversiHrf_A(int indexHrfKonversi, int indeksHuruf, char[] tempKalimat, String[] tempHasilKonversi) {
        this.indexHrfKonversi = indexHrfKonversi;
        this.indeksHuruf = indeksHuruf;
        this.tempKalimat = tempKalimat;
        this.tempHasilKonversi = tempHasilKonversi;
    }

    public void setCecek(boolean cecek) {
        this.cecek = cecek;
    }

    /**
     * A vowel leaves nothing hanging.
     */
    public boolean kndsGantungan() {
        return false;
    }

    public String[] getTempHasilKonversi() {
        return tempHasilKonversi;
    }

    public int getIndexHrfKonversi() {
        return indexHrfKonversi;
    }

    public int getIndexHuruf() {
        return indeksHuruf;
    }

    public void konversi_A() {
        tulisHa();
    }

    /**
     * With no consonant before it, a vowel is carried by the letter ha, written "a"; a previous
     * word that ends in a consonant other than a closing 'h' or 'r' is first closed with "/".
     * Returns false, writing nothing, after a consonant.
     */
    private boolean tulisHa() {
        // Example: in "ka" the 'a' follows 'k', so nothing is written and the consonant keeps its
        // own vowel.
        if (indeksHuruf > 0 && cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf - 1])) {
            return false;
        }
        // Example: in "tak aku" the 'a' at 4 has ' ' at 3 and 'k' at 2 before it, so "/" and then
        // "a" are written.
        if (indeksHuruf > 1 && tempKalimat[indeksHuruf - 1] == ' ' && !cecek
                && cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf - 2])
                && tempKalimat[indeksHuruf - 2] != 'h' && tempKalimat[indeksHuruf - 2] != 'r') {
            tulis("/");
        }
        tulis("a");
        return true;
    }

    /**
     * Writes one code. A vowel can take more than one slot, so the output grows to keep the room
     * that AksaraBali gave it: a slot for each letter still to come, and ten more.
     */
    private void tulis(String kode) {
        // Example: with output at 5, an 8-character input and index 3, this needs 5 + 8 - 3 + 10 =
        // 20 slots.
        int perlu = indexHrfKonversi + tempKalimat.length - indeksHuruf + 10;
        if (tempHasilKonversi.length < perlu) {
            tempHasilKonversi = Arrays.copyOf(tempHasilKonversi, perlu);
        }
        tempHasilKonversi[indexHrfKonversi++] = kode;
    }
}

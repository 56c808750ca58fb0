/*
 * Turns one 'p' of an input char array into output tokens, written into a shared String array at a
 * moving output index. A caller sets the input, the position of the 'p', the output array, the
 * write position and cecek, then calls konversi_P and reads back getIndexHrfKonversi and
 * kndsGantungan. It writes "p", "æ", or "/" then "p". The choice rests on the char before the 'p'
 * (or before a space in front of it), on cecek, on whether the 'p' is last, and on the char after
 * it.
 */
package com.talralio.aksara.util.converter;

public class KonversiHrf_P {

    /**
     * Next free slot in tempHasilKonversi, where konversi_P writes its first token.
     */
    private int indexHrfKonversi = 0;
    /**
     * Position of the 'p' in tempKalimat, which konversi_P reads but never changes.
     */
    private int indeksHuruf = 0;
    private boolean gantungan = false;
    /**
     * Only set from outside and never cleared here, so it keeps its value across calls until
     * setCecek changes it.
     */
    private boolean cecek = false;
    CekJenisHuruf cjh = new CekJenisHuruf();
    private String[] tempHasilKonversi;
    private char[] tempKalimat;

    public KonversiHrf_P() {

        indexHrfKonversi = 0;
        indeksHuruf = 0;
        tempHasilKonversi = new String[0];
        tempKalimat = new char[0];

    }

    /**
     * Keeps the given arrays themselves rather than copies, so tokens written by konversi_P land
     * in the caller's array.
     */
    public KonversiHrf_P(int in_index_hasil_konversi, int in_index_huruf, char[] in_kalimat, String[] tempHasilKonversi) {

        indexHrfKonversi = in_index_hasil_konversi;
        indeksHuruf = in_index_huruf;

        this.tempHasilKonversi = tempHasilKonversi;

        tempKalimat = in_kalimat;

    }

    public boolean kndsGantungan() {

        return gantungan;

    }

    public void setGantungan(boolean in_gantungan) {

        gantungan = in_gantungan;

    }

    public void setCecek(boolean in_cecek) {

        cecek = in_cecek;

    }

    public void setTempHasilKonversi(String[] in_temp_hasil_konversi) {

        tempHasilKonversi = in_temp_hasil_konversi;

    }

    public String[] getTempHasilKonversi() {

        return tempHasilKonversi;

    }

    public void setTempKalimat(char[] in_kalimat) {

        tempKalimat = in_kalimat;

    }

    public char[] getTempKalimat() {

        return tempKalimat;

    }

    public void setIndeksHrfKonversi(int in_index_hasil_konversi) {

        indexHrfKonversi = in_index_hasil_konversi;

    }

    public int getIndexHrfKonversi() {

        return indexHrfKonversi;

    }

    public void setIndeksHuruf(int in_index_huruf) {

        indeksHuruf = in_index_huruf;

    }

    public int getIndexHuruf() {

        return indeksHuruf;

    }

    /**
     * Every branch advances indexHrfKonversi by the number of tokens written. Only the "æ"
     * (gantungan) branches leave gantungan true.
     * The space branch reads indeksHuruf - 2, so it needs indeksHuruf of at least 2. The output
     * needs room for two more tokens.
     */
    public void konversi_P() {

        if (indeksHuruf == 0) {

            // At the start of the input there is no earlier char to test, so "p" is written
            // without reading index -1.
            tempHasilKonversi[indexHrfKonversi] = "p";
            indexHrfKonversi++;
            gantungan = false;

        } else if (tempKalimat[indeksHuruf - 1] == ' ') {

            // Preceded by a space: decide using the letter before that space
            if (cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf - 2]) || cecek) {

                tempHasilKonversi[indexHrfKonversi] = "p";
                indexHrfKonversi++;
                gantungan = false;

            } else if ((tempKalimat[indeksHuruf - 2] == 'h' || tempKalimat[indeksHuruf - 2] == 'r')) {

                // After a space, an 'h' before that space also gives "p", while without a space
                // only 'r' does.
                tempHasilKonversi[indexHrfKonversi] = "p";
                indexHrfKonversi++;
                gantungan = false;

            } else if (indeksHuruf == tempKalimat.length - 1) {

                // This test comes before the one that reads indeksHuruf + 1, so a 'p' at the end
                // never reads past the array; for example, indeksHuruf 4 in a length-5 array gives
                // "æ" here.
                tempHasilKonversi[indexHrfKonversi] = "æ";
                indexHrfKonversi++;
                gantungan = true;

            } else if (cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf + 1]) && tempKalimat[indeksHuruf + 1] != 'r') {

                // Two slots are used, "/" then "p", when the next char passes cjh's consonant test
                // and is not 'r'.
                tempHasilKonversi[indexHrfKonversi] = "/";
                indexHrfKonversi++;
                tempHasilKonversi[indexHrfKonversi] = "p";
                indexHrfKonversi++;
                gantungan = false;

            } else {

                tempHasilKonversi[indexHrfKonversi] = "æ";
                indexHrfKonversi++;
                gantungan = true;

            }

        } else if (cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf - 1]) || cecek) {

            // cecek forces "p" here just as a passing vowel test on the previous char does.
            tempHasilKonversi[indexHrfKonversi] = "p";
            indexHrfKonversi++;
            gantungan = false;

        } else if (tempKalimat[indeksHuruf - 1] == 'r') {

            tempHasilKonversi[indexHrfKonversi] = "p";
            indexHrfKonversi++;
            gantungan = false;

        } else if (indeksHuruf == tempKalimat.length - 1) {

            // The same end-of-input guard as in the space branch, checked before the next char is
            // read.
            tempHasilKonversi[indexHrfKonversi] = "æ";
            indexHrfKonversi++;
            gantungan = true;

        } else if (cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf + 1]) && tempKalimat[indeksHuruf + 1] != 'r') {

            tempHasilKonversi[indexHrfKonversi] = "/";
            indexHrfKonversi++;
            tempHasilKonversi[indexHrfKonversi] = "p";
            indexHrfKonversi++;
            gantungan = false;

        } else {

            // Reached when the next char is 'r' or fails cjh's consonant test.
            tempHasilKonversi[indexHrfKonversi] = "æ";
            indexHrfKonversi++;
            gantungan = true;

        }

    }

}

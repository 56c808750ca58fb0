/*
 * Chooses the output for one 'h' from its neighbours in the input and writes one or two codes at
 * indexHrfKonversi. The cases are checked in order: a closing h after a vowel, the first letter, a
 * letter that may stand plain, a cluster with another consonant after it, and finally the
 * gantungan. kndsGantungan then tells the caller whether the hanging form was written.
 */
package com.talralio.aksara.util.converter;

/**
 * Converts one 'h' of the input. An 'h' that closes a word after a vowel is bisah "h"; any other
 * is the letter ha, written "a", plain or as its gantungan "ä".
 */
public class KonversiHrf_H {

    private int indexHrfKonversi;
    private int indeksHuruf;
    /**
     * true only after the hanging "ä" has been written; every other branch clears it.
     */
    private boolean gantungan = false;
    /**
     * When the caller sets cecek, the plain "a" is written whatever comes before it.
     */
    private boolean cecek = false;
    CekJenisHuruf cjh = new CekJenisHuruf();
    private String[] tempHasilKonversi;
    private char[] tempKalimat;

    public KonversiHrf_H(int indexHrfKonversi, int indeksHuruf, char[] tempKalimat, String[] tempHasilKonversi) {
        this.indexHrfKonversi = indexHrfKonversi;
        this.indeksHuruf = indeksHuruf;
        this.tempKalimat = tempKalimat;
        this.tempHasilKonversi = tempHasilKonversi;
    }

    public void setCecek(boolean cecek) {
        this.cecek = cecek;
    }

    public void setGantungan(boolean gantungan) {
        this.gantungan = gantungan;
    }

    public boolean kndsGantungan() {
        return gantungan;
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

    public void konversi_H() {
        // A word ends at the last input character, or where the next character is neither a vowel
        // nor a listed consonant; for example, the '.' in "tuh." ends the word.
        boolean akhirKata = indeksHuruf == tempKalimat.length - 1
                || !cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf + 1]) && !cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf + 1]);
        // Example: in "tuh" the 'h' at 2 follows 'u' and ends the input, so bisah "h" is written.
        if (indeksHuruf > 0 && cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf - 1]) && akhirKata) {
            tempHasilKonversi[indexHrfKonversi++] = "h";
            gantungan = false;
            return;
        }
        if (indeksHuruf == 0) {
            // The first letter of the sentence is always the plain letter.
            tempHasilKonversi[indexHrfKonversi++] = "a";
            gantungan = false;
            return;
        }
        // After a space the last letter of the previous word decides, and a word that ends in a
        // closing 'h' or 'r' counts as well; inside a word only a vowel, cecek or 'r' does.
        boolean setelahSpasi = tempKalimat[indeksHuruf - 1] == ' ';
        // Example: in "tuh hari" the 'h' at 4 follows a space, so sebelum is the 'h' at 2 and the
        // plain "a" is written.
        char sebelum = tempKalimat[indeksHuruf - (setelahSpasi ? 2 : 1)];
        // Example: in "tha" the 'h' follows 't' and a vowel comes after it, so neither of the
        // first two branches matches and it hangs as "ä".
        if (cecek || cjh.cekJenisHurufVokal(sebelum) || sebelum == 'r' || (setelahSpasi && sebelum == 'h')) {
            tempHasilKonversi[indexHrfKonversi++] = "a";
            gantungan = false;
        } else if (indeksHuruf != tempKalimat.length - 1 && cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf + 1])
                && tempKalimat[indeksHuruf + 1] != 'r') {
            // Another consonant follows too: "/" closes the one before, then the plain letter.
            tempHasilKonversi[indexHrfKonversi++] = "/";
            tempHasilKonversi[indexHrfKonversi++] = "a";
            gantungan = false;
        } else {
            // Hangs under the consonant before it.
            tempHasilKonversi[indexHrfKonversi++] = "ä";
            gantungan = true;
        }
    }
}

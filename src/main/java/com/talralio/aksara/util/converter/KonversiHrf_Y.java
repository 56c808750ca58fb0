/*
 * Determines how one 'y' is written from the letters next to it in tempKalimat and writes one or
 * two codes into tempHasilKonversi. Each instance is for one letter: setCecek must precede
 * konversi_Y, which reads it, and afterwards getIndexHrfKonversi is past the new codes and
 * kndsGantungan tells the following letter whether the 'y' hangs. The array is written where it
 * stands and not enlarged, so two free slots must follow indexHrfKonversi.
 */
package com.talralio.aksara.util.converter;

/**
 * Converts one 'y' of the input: the plain "y", its gantungan "û" under the consonant before it,
 * or "/" and the plain letter, written into tempHasilKonversi from indexHrfKonversi on.
 */
public class KonversiHrf_Y {

    private int indexHrfKonversi;
    private int indeksHuruf;
    private boolean gantungan = false;
    /**
     * Input flag: true makes konversi_Y write the plain "y" whatever precedes it.
     */
    private boolean cecek = false;
    CekJenisHuruf cjh = new CekJenisHuruf();
    private String[] tempHasilKonversi;
    private char[] tempKalimat;

    public KonversiHrf_Y(int indexHrfKonversi, int indeksHuruf, char[] tempKalimat, String[] tempHasilKonversi) {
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

    public void konversi_Y() {
        if (indeksHuruf == 0) {
            // The first letter of the sentence is always the plain letter.
            tempHasilKonversi[indexHrfKonversi++] = "y";
            gantungan = false;
            return;
        }
        // After a space the last letter of the previous word decides, and a word that ends in a
        // closing 'h' or 'r' counts as well; inside a word only a vowel, cecek or 'r' does.
        boolean setelahSpasi = tempKalimat[indeksHuruf - 1] == ' ';
        // For "ek y", 'y' is at 3 and a space at 2, so sebelum is the 'k' at 1.
        char sebelum = tempKalimat[indeksHuruf - (setelahSpasi ? 2 : 1)];
        // Otherwise the next branch tests the length before reading indeksHuruf + 1, so a final
        // 'y' never reads past the end and hangs.
        if (cecek || cjh.cekJenisHurufVokal(sebelum) || sebelum == 'r' || (setelahSpasi && sebelum == 'h')) {
            tempHasilKonversi[indexHrfKonversi++] = "y";
            gantungan = false;
        } else if (indeksHuruf != tempKalimat.length - 1 && cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf + 1])
                && tempKalimat[indeksHuruf + 1] != 'r') {
            // Another consonant follows too: "/" closes the one before, then the plain letter.
            tempHasilKonversi[indexHrfKonversi++] = "/";
            tempHasilKonversi[indexHrfKonversi++] = "y";
            gantungan = false;
        } else {
            // Hangs under the consonant before it.
            tempHasilKonversi[indexHrfKonversi++] = "û";
            gantungan = true;
        }
    }
}

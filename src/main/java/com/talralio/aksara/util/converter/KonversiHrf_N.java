/*
 * Writes one 'n', or an 'n' with the 'g' after it, into tempHasilKonversi, and for a pair moves
 * indeksHuruf onto the 'g' so getIndexHuruf tells the caller where to resume. setCecek and
 * setKndsNg, a word-level flag such as OlahKata.olahKataNG returns, must be set before konversi_N.
 * Afterwards kndsCecek reports whether the cecek code was written and kndsGantungan whether this
 * letter hangs.
 */
package com.talralio.aksara.util.converter;

/**
 * Converts one 'n' of the input, with the 'g' after it when there is one. In a word whose "ng"
 * closes a syllable (setKndsNg) the pair is cecek "ø"; otherwise "ng" is the letter nga "ð"
 * (gantungan "õ") and a lone 'n' is "n" (gantungan "ù").
 */
public class KonversiHrf_N {

    private int indexHrfKonversi;
    private int indeksHuruf;
    private boolean gantungan = false;
    private boolean cecek = false;
    private boolean kndsNg = false;
    /**
     * Output flag, true only after the pair was written as cecek; the cecek field is instead the
     * input that forces the plain letter.
     */
    private boolean cecekDitulis = false;
    CekJenisHuruf cjh = new CekJenisHuruf();
    private String[] tempHasilKonversi;
    private char[] tempKalimat;

    public KonversiHrf_N(int indexHrfKonversi, int indeksHuruf, char[] tempKalimat, String[] tempHasilKonversi) {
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

    public void setKndsNg(boolean kndsNg) {
        this.kndsNg = kndsNg;
    }

    public boolean kndsGantungan() {
        return gantungan;
    }

    public boolean kndsCecek() {
        return cecekDitulis;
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

    public void konversi_N() {
        // awal keeps the 'n' position, so the look-back below starts before the 'n' while the
        // look-ahead starts after the 'g'. In "pangkat", awal is 2, indeksHuruf becomes 3, sebelum
        // is the 'a' at 1 and the letter looked ahead at is the 'k' at 4.
        int awal = indeksHuruf;
        String polos = "n";
        String gantung = "ù";
        // The length test comes first so a final 'n' never reads past the end; toLowerCase lets a
        // capital 'G' pair as well.
        if (indeksHuruf != tempKalimat.length - 1 && Character.toLowerCase(tempKalimat[indeksHuruf + 1]) == 'g') {
            indeksHuruf++;
            // With kndsNg the pair becomes cecek wherever it stands, even first in the sentence,
            // because this returns before the position checks.
            if (kndsNg) {
                tempHasilKonversi[indexHrfKonversi++] = "ø";
                cecekDitulis = true;
                gantungan = false;
                return;
            }
            polos = "ð";
            gantung = "õ";
        }
        if (awal == 0) {
            // The first letter of the sentence is always the plain letter.
            tempHasilKonversi[indexHrfKonversi++] = polos;
            gantungan = false;
            return;
        }
        // After a space the last letter of the previous word decides, and a word that ends in a
        // closing 'h' or 'r' counts as well; inside a word only a vowel, cecek or 'r' does.
        boolean setelahSpasi = tempKalimat[awal - 1] == ' ';
        char sebelum = tempKalimat[awal - (setelahSpasi ? 2 : 1)];
        if (cecek || cjh.cekJenisHurufVokal(sebelum) || sebelum == 'r' || (setelahSpasi && sebelum == 'h')) {
            tempHasilKonversi[indexHrfKonversi++] = polos;
            gantungan = false;
        } else if (indeksHuruf != tempKalimat.length - 1 && cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf + 1])
                && tempKalimat[indeksHuruf + 1] != 'r') {
            // Another consonant follows too: "/" closes the one before, then the plain letter.
            tempHasilKonversi[indexHrfKonversi++] = "/";
            tempHasilKonversi[indexHrfKonversi++] = polos;
            gantungan = false;
        } else {
            // Hangs under the consonant before it.
            tempHasilKonversi[indexHrfKonversi++] = gantung;
            gantungan = true;
        }
    }
}

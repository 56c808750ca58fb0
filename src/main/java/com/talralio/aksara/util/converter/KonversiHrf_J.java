/*
 * Converts one letter j of a character array into one or two output strings, chosen by the
 * characters around it. The caller loads the input array, the output array and both indices
 * through the constructor or setters, then calls konversi_J. Afterwards it reads back the advanced
 * output index and the gantungan flag. Each call writes at indexHrfKonversi and leaves it just
 * past what it wrote, so output from successive calls stays in order.
 */
package com.talralio.aksara.util.converter;

public class KonversiHrf_J {

    /**
     * Write cursor into tempHasilKonversi, advanced by one or two per call.
     */
    private int indexHrfKonversi = 0;
    /**
     * Read position in tempKalimat of the letter being converted.
     */
    private int indeksHuruf = 0;
    /**
     * Set true only on the branches that write "\351"; every other branch clears it.
     */
    private boolean gantungan = false;
    /**
     * When true, the plain "j" is written in both space and no-space branches, whatever the
     * preceding character is.
     */
    private boolean cecek = false;
    CekJenisHuruf cjh = new CekJenisHuruf();
    private String[] tempHasilKonversi;
    private char[] tempKalimat;

    public void setCecek(boolean cecek) {
        this.cecek = cecek;
    }

    /**
     * With zero-length arrays, konversi_J throws until the setters supply real arrays.
     */
    public KonversiHrf_J() {
        indexHrfKonversi = 0;
        indeksHuruf = 0;
        tempHasilKonversi = new String[0];
        tempKalimat = new char[0];
    }

    /**
     * The arrays are stored by reference, so what konversi_J writes shows up in the caller's
     * array.
     */
    public KonversiHrf_J(int indexHrfKonversi, int indeksHuruf, char tempKalimat[], String tempHasilKonversi[]) {
        this.indexHrfKonversi = indexHrfKonversi;
        this.indeksHuruf = indeksHuruf;
        this.tempHasilKonversi = tempHasilKonversi;
        this.tempKalimat = tempKalimat;
    }

    public void setGantungan(boolean gantungan) {
        this.gantungan = gantungan;
    }

    public boolean kndsGantungan() {
        return gantungan;
    }

    /**
     * Writes the same field as setGantungan.
     */
    public void setKndsGantungan(boolean tanda) {
        this.gantungan = tanda;
    }

    public void setTempHasilKonversi(String[] tempHasilKonversi) {
        this.tempHasilKonversi = tempHasilKonversi;
    }

    public String[] getTempHasilKonversi() {
        return this.tempHasilKonversi;
    }

    public void setTempKalimat(char[] tempKalimat) {
        this.tempKalimat = tempKalimat;
    }

    public char[] getTempKalimat() {
        return this.tempKalimat;
    }

    public void setIndeksHrfKonversi(int indeks) {
        indexHrfKonversi = indeks;
    }

    public int getIndexHrfKonversi() {
        return indexHrfKonversi;
    }

    public void setIndeksHuruf(int indeks) {
        this.indeksHuruf = indeks;
    }

    public int getIndexHuruf() {
        return indeksHuruf;
    }

    /**
     * The output array needs room for two more entries at indexHrfKonversi.
     */
    public void konversi_J() {
        if (indeksHuruf == 0) {
            tempHasilKonversi[indexHrfKonversi] = "j";
            indexHrfKonversi++;
            gantungan = false;
        } else {
            // After a space, the character before that space decides, read at indeksHuruf - 2, so
            // here the letter needs two characters before it.
            if (tempKalimat[indeksHuruf - 1] == ' ') {
                if ((cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf - 2])) == true || cecek == true) {
                    tempHasilKonversi[indexHrfKonversi] = "j";
                    indexHrfKonversi++;
                    gantungan = false;
                } else {
                    // 'h' is accepted only across a space, while the no-space branch accepts only
                    // 'r'.
                    if (tempKalimat[indeksHuruf - 2] == 'h' || tempKalimat[indeksHuruf - 2] == 'r') {
                        tempHasilKonversi[indexHrfKonversi] = "j";
                        indexHrfKonversi++;
                        gantungan = false;
                    } else {
                        // The first test keeps indeksHuruf + 1 from being read past the array end.
                        // Example: in {'a','k','j','t'} at index 2, 'k' is neither vowel nor 'r'
                        // and 't' is a consonant, so "/" then "j" are written and the cursor moves
                        // by two.
                        if (indeksHuruf != tempKalimat.length - 1 && cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf + 1]) == true && tempKalimat[indeksHuruf + 1] != 'r') {
                            tempHasilKonversi[indexHrfKonversi] = "/";
                            indexHrfKonversi++;
                            tempHasilKonversi[indexHrfKonversi] = "j";
                            indexHrfKonversi++;
                            gantungan = false;
                        } else {
                            // Example: in {'a','k','j'} at index 2 the letter is last, so this
                            // string is written and gantungan is set.
                            tempHasilKonversi[indexHrfKonversi] = "\351";
                            indexHrfKonversi++;
                            gantungan = true;
                        }
                    }
                }
            } else {
                // Without a space, the character directly before the letter decides.
                if ((cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf - 1])) == true || cecek == true) {
                    tempHasilKonversi[indexHrfKonversi] = "j";
                    indexHrfKonversi++;
                    gantungan = false;
                } else {
                    if (tempKalimat[indeksHuruf - 1] == 'r') {
                        tempHasilKonversi[indexHrfKonversi] = "j";
                        indexHrfKonversi++;
                        gantungan = false;
                    } else {
                        if (indeksHuruf != tempKalimat.length - 1 && cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf + 1]) == true && tempKalimat[indeksHuruf + 1] != 'r') {
                            tempHasilKonversi[indexHrfKonversi] = "/";
                            indexHrfKonversi++;
                            tempHasilKonversi[indexHrfKonversi] = "j";
                            indexHrfKonversi++;
                            gantungan = false;
                        } else {
                            tempHasilKonversi[indexHrfKonversi] = "\351";
                            indexHrfKonversi++;
                            gantungan = true;
                        }
                    }
                }
            }
        }
    }
}

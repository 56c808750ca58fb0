package com.talralio.aksara.util.converter;

/**
 * Converts one 'b' of the input. It reads the letter at indeksHuruf and its neighbours in
 * tempKalimat, then writes one or two entries into tempHasilKonversi starting at indexHrfKonversi
 * and advances that index. After each call the caller reads back getIndexHrfKonversi and
 * kndsGantungan.
 */
public class KonversiHrf_B {

    private int indexHrfKonversi;
    private int indeksHuruf;
    private String [] tempHasilKonversi;
    private char []tempKalimat;
    //true jika hasil konversi terakhir berupa pangkon (menggantung)
    boolean gantungan; //default false
    /**
     * When true, every 'b' past the first letter comes out as the plain "b", skipping the pangkon
     * and "/" checks.
     */
    private boolean cecek; //default false

    //memeriksa jenis huruf
    CekJenisHuruf cjh = new CekJenisHuruf();


    public void setCecek(boolean cecek){
        this.cecek = cecek;
    }

    /**
     * The arrays are zero-length, so konversi_B would fail on its first write. Set both arrays and
     * both indexes before converting.
     */
    public KonversiHrf_B() {
        indexHrfKonversi = 0;
        indeksHuruf = 0;
        tempHasilKonversi = new String[0];
        tempKalimat = new char[0];
    }
    /**
     * The arrays are stored as given, so conversion writes straight into the caller's output
     * array.
     */
    public KonversiHrf_B(int indexHrfKonversi, int indeksHuruf, char[] tempKalimat, String[] tempHasilKonversi) {
        this.indexHrfKonversi = indexHrfKonversi;
        this.indeksHuruf = indeksHuruf;
        this.tempHasilKonversi = tempHasilKonversi;
        this.tempKalimat = tempKalimat;
    }

    public void setGantungan(boolean gantungan){
        this.gantungan = gantungan;
    }
    public boolean kndsGantungan(){
        return gantungan;
    }
    
    public void setTempHasilKonversi(String[] tempHasilKonversi){
        this.tempHasilKonversi = tempHasilKonversi;
    }
    public String[] getTempHasilKonversi(){
        return tempHasilKonversi;
    }

    public void setTempKalimat(char[] tempKalimat){
        this.tempKalimat = tempKalimat;
    }
    public char[] getTempKalimat(){
        return tempKalimat;
    }

    public void setIndeksHrfKonversi(int indexHrfKonversi){
        this.indexHrfKonversi = indexHrfKonversi;
    }
    public int getIndexHrfKonversi(){
        return indexHrfKonversi;
    }

    public void setIndeksHuruf(int indeksHuruf){
        this.indeksHuruf = indeksHuruf;
    }
    public int getIndexHuruf(){
        return indeksHuruf;
    }

    //methode untuk melakukan konversi B
    public void konversi_B(){
        //KASUS 1
        //b di awal kata
        //dibuat bo
        //-> konsonan+'o' & huruf sebelumnya bukan gantungan
        if(indeksHuruf==0){
            // The first letter of the sentence is always the plain letter, and no neighbour is
            // looked at.
            tempHasilKonversi[indexHrfKonversi] = "b";
            indexHrfKonversi++;
            gantungan = false;
        }
        else if(tempKalimat[indeksHuruf-1] == ' '){ //KASUS 1
            // After a space, the last letter of the previous word decides the form. This reads two
            // back, so it expects indeksHuruf of at least 2.
            if (cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf-2])||cecek) {
                //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                //b
                tempHasilKonversi[indexHrfKonversi] = "b";
                indexHrfKonversi++;
                //gantungan
                gantungan = false;
            }
            else{ //KASUS 2
                
                //bukan ada prima
                if(tempKalimat[indeksHuruf-2]=='h'||tempKalimat[indeksHuruf-2]=='r'){
                    //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                    //b
                    tempHasilKonversi[indexHrfKonversi] = "b";
                    // A previous word ending in 'h' or 'r' keeps the plain letter, the same as a
                    // vowel ending.
                    indexHrfKonversi++;
                    //gantungan
                    gantungan = false;
                }
                 else if(indeksHuruf==tempKalimat.length-1){ //KASUS 3
                    //tidak ada prima
                    //konsonan diakhir kata
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "ã";
                    // This is the last character of the sentence after a non-vowel, so the pangkon
                    // form is used. gantungan tells the caller the output now ends hanging.
                    indexHrfKonversi++;
                    
                    //ini gantungan
                    gantungan = true;
                }
                 else if(cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf+1])&&tempKalimat[indeksHuruf+1]!='r') {
                     //bukan akhir kata
                    //huruf setelah bukan 'r' & konsonan
                    //pisahkan konsonan
                     //tambah /
                     tempHasilKonversi[indexHrfKonversi] = "/";
                     // Two slots are used: "/" then "b", so indexHrfKonversi goes up by 2 (for
                     // example 5 to 7), and the output array needs room for both. The
                     // end-of-sentence check above must stay first, or the indeksHuruf+1 read runs
                     // past the array.
                     indexHrfKonversi++;
                     //konversi konsonan sekarang
                    tempHasilKonversi[indexHrfKonversi] = "b";
                    indexHrfKonversi++;
                    
                    //bukan gantungan
                    gantungan = false;
                }
                 else{
                     //tidak ada prima
                    //setelahnya bukan konsonan atau 'r'
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "ã";
                    // This is reached when the next character is a vowel, a space, 'r', or
                    // anything cekJenisHurufKonsonan rejects.
                    indexHrfKonversi++;

                    //ini gantungan
                    gantungan = true;
                }

            }
        }
        else{ //KASUS 2
            // Inside a word, only the letter directly before 'b' counts.
            if (cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf-1])||cecek) {
                //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                //b
                tempHasilKonversi[indexHrfKonversi] = "b";
                indexHrfKonversi++;
                //gantungan
                gantungan = false;
            }
            else{ //KASUS 2
                //bukan ada prima
                if(tempKalimat[indeksHuruf-1]=='r'){
                    //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                    //b
                    tempHasilKonversi[indexHrfKonversi] = "b";
                    // Only 'r' keeps the plain letter here. Unlike after a space, an 'h' before
                    // falls through to the checks below.
                    indexHrfKonversi++;
                    //gantungan
                    gantungan = false;
                }
                 else if(indeksHuruf==tempKalimat.length-1){ //KASUS 3
                    //tidak ada prima
                    //konsonan diakhir kata
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "ã";
                    indexHrfKonversi++;
                    //ini gantungan
                    gantungan = true;
                }
                 else if(cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf+1])&&tempKalimat[indeksHuruf+1]!='r') {
                     //bukan akhir kata
                    //huruf setelah bukan 'r' & konsonan
                    //pisahkan konsonan
                     //tambah /
                     tempHasilKonversi[indexHrfKonversi] = "/";
                     indexHrfKonversi++;
                     //konversi konsonan sekarang
                    tempHasilKonversi[indexHrfKonversi] = "b";
                    indexHrfKonversi++;
                    //bukan gantungan
                    gantungan = false;
                }
                 else{
                     //tidak ada prima
                    //setelahnya bukan konsonan atau 'r'
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "ã";
                    indexHrfKonversi++;

                    //ini gantungan
                    gantungan = true;
                }
            }
             
        }
    }
}

package com.talralio.aksara.util.converter;

public class KonversiHrf_D {

    private int indexHrfKonversi;
    private int indeksHuruf;
    private String [] tempHasilKonversi;
    private char []tempKalimat;
    //true jika hasil konversi terakhir berupa pangkon (menggantung)
    boolean gantungan; //default false
    private boolean cecek; //default false

    //memeriksa jenis huruf
    CekJenisHuruf cjh = new CekJenisHuruf();


    /**
     * When true, every 'd' past the first letter becomes plain "d", bypassing the pangkon and "/"
     * branches.
     */
    public void setCecek(boolean cecek){
        this.cecek = cecek;
    }

    /**
     * The arrays are zero-length, so the first write in konversi_D would fail until the setters
     * supply real arrays.
     */
    public KonversiHrf_D() {
        indexHrfKonversi = 0;
        indeksHuruf = 0;
        tempHasilKonversi = new String[0];
        tempKalimat = new char[0];
    }
    /**
     * The arrays are stored by reference, and output goes into the caller's own array.
     */
    public KonversiHrf_D(int indexHrfKonversi, int indeksHuruf, char[] tempKalimat, String[] tempHasilKonversi) {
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

    //methode untuk melakukan konversi D
    public void konversi_D(){
        
        //KASUS 1
        //d di awal kata
        //dibuat do
        //-> konsonan+'o' & huruf sebelumnya bukan gantungan
        if(indeksHuruf==0){
            // The first letter of the sentence is always plain "d".
            tempHasilKonversi[indexHrfKonversi] = "d";
            indexHrfKonversi++;
            gantungan = false;
        }
        else if(tempKalimat[indeksHuruf-1] == ' '){ //KASUS 1
            // After a space, the final letter of the previous word is checked, two positions back,
            // which requires indeksHuruf of at least 2.
            if (cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf-2])||cecek) {
                //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                //d
                tempHasilKonversi[indexHrfKonversi] = "d";
                indexHrfKonversi++;
                //gantungan
                gantungan = false;
            }
            else{ //KASUS 2
                
                //bukan ada prima
                if(tempKalimat[indeksHuruf-2]=='h'||tempKalimat[indeksHuruf-2]=='r'){
                    //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                    //d
                    tempHasilKonversi[indexHrfKonversi] = "d";
                    // A previous word ending in 'h' or 'r' keeps the plain letter, the same as a
                    // vowel ending.
                    indexHrfKonversi++;
                    //gantungan
                    gantungan = false;
                }
                 else if(indeksHuruf==tempKalimat.length-1){ //KASUS 3
                    //konsonan diakhir kata
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "Ñ";
                    // This is the last character of the sentence after a non-vowel: the pangkon
                    // form is written and gantungan is set.
                    indexHrfKonversi++;
                    
                    //ini gantungan
                    gantungan = true;
                    
                }else if(cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf+1])&&tempKalimat[indeksHuruf+1]!='r') { //KASUS 3
                    //huruf setelah bukan 'r' & konsonan
                    //pisahkan konsonan
                     //tambah /
                     tempHasilKonversi[indexHrfKonversi] = "/";
                     // Two entries are written, "/" then "d", so indexHrfKonversi rises by 2 (for
                     // example 0 to 2). The end check above keeps the indeksHuruf+1 read inside
                     // the array.
                     indexHrfKonversi++;
                     //konversi konsonan sekarang
                    tempHasilKonversi[indexHrfKonversi] = "d";
                    indexHrfKonversi++;

                    //bukan gantungan
                    gantungan = false;
                    
                }
                 else{
                    //setelahnya bukan konsonan atau 'r'
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "Ñ";
                    // The following character is a vowel, a space, 'r', or not a consonant, so the
                    // pangkon form is used.
                    indexHrfKonversi++;
                    
                    //ini gantungan
                    gantungan = true;
                }

            }
        }
        else{ //KASUS 2
            // Within a word, the letter directly before 'd' is the one tested.
            if (cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf-1])||cecek) {
                //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                //d
                tempHasilKonversi[indexHrfKonversi] = "d";
                indexHrfKonversi++;
                //gantungan
                gantungan = false;
            }
            else{ //KASUS 2
                //bukan ada prima
                if(tempKalimat[indeksHuruf-1]=='r'){
                    //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                    //d
                    tempHasilKonversi[indexHrfKonversi] = "d";
                    // An 'r' directly before keeps the plain letter. An 'h' does not, so it goes
                    // on to the checks below.
                    indexHrfKonversi++;
                    //gantungan
                    gantungan = false;
                }
                 else if(indeksHuruf==tempKalimat.length-1){ //KASUS 3
                    //tidak ada prima
                    //konsonan diakhir kata
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "Ñ";
                    indexHrfKonversi++;
                    //ini gantungan
                    gantungan = true;
                    
                }else if(cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf+1])&&tempKalimat[indeksHuruf+1]!='r') {
                    //bukan akhir kata
                    //huruf setelah bukan 'r' & konsonan
                    //pisahkan konsonan
                     //tambah /
                     tempHasilKonversi[indexHrfKonversi] = "/";
                     // Same two-slot write: "/" then "d", with the index up by 2.
                     indexHrfKonversi++;
                     //konversi konsonan sekarang
                    tempHasilKonversi[indexHrfKonversi] = "d";
                    indexHrfKonversi++;
                    //bukan gantungan
                    gantungan = false;
                }
                 else{
                    //setelahnya bukan konsonan atau 'r'
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "Ñ";
                    indexHrfKonversi++;
                    
                    //ini gantungan
                    gantungan = true;
                }
            }
             
        }
    }
}

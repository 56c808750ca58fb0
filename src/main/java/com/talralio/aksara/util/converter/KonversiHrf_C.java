package com.talralio.aksara.util.converter;

public class KonversiHrf_C {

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
     * When true, every 'c' past the first letter is written as plain "c", with no pangkon and no
     * "/".
     */
    public void setCecek(boolean cecek){
        this.cecek = cecek;
    }

    /**
     * The arrays are zero-length, and konversi_C writes without growing them. The setters must
     * supply real arrays and indexes first.
     */
    public KonversiHrf_C() {
        indexHrfKonversi = 0;
        indeksHuruf = 0;
        tempHasilKonversi = new String[0];
        tempKalimat = new char[0];
    }
    /**
     * The arrays are kept by reference, so results land directly in the caller's array.
     */
    public KonversiHrf_C(int indexHrfKonversi, int indeksHuruf, char[] tempKalimat, String[] tempHasilKonversi) {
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

    //methode untuk melakukan konversi C
    public void konversi_C(){
        
        //KASUS 1
        //c di awal kata
        //dibuat co
        //-> konsonan+'o' & huruf sebelumnya bukan gantungan
        if(indeksHuruf==0){
            // The first letter of the sentence is always the plain letter, and gantungan is
            // cleared.
            tempHasilKonversi[indexHrfKonversi] = "c";
            indexHrfKonversi++;
            gantungan = false;
        }
        else if(tempKalimat[indeksHuruf-1] == ' '){ //KASUS 1
            // The space is skipped and the previous word's final letter is checked, two positions
            // back. That needs indeksHuruf of at least 2.
            if (cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf-2])||cecek) {
                //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                //c
                tempHasilKonversi[indexHrfKonversi] = "c";
                indexHrfKonversi++;
                //gantungan
                gantungan = false;
            }
            else{ //KASUS 2
                
                //bukan ada prima
                if(tempKalimat[indeksHuruf-2]=='h'||tempKalimat[indeksHuruf-2]=='r'){
                    //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                    //c
                    tempHasilKonversi[indexHrfKonversi] = "c";
                    // A preceding word ending in 'h' or 'r' is treated like a vowel ending: plain
                    // letter, not hanging.
                    indexHrfKonversi++;
                    //gantungan
                    gantungan = false;
                }
                 else if(indeksHuruf==tempKalimat.length-1){ //KASUS 3
                    //konsonan diakhir kata
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "Ç";
                    // The sentence ends on this 'c' after a non-vowel, so the pangkon form is
                    // written and gantungan is set for the caller.
                    indexHrfKonversi++;
                    
                    //ini gantungan
                    gantungan = true;
                    
                }else if(cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf+1])&&tempKalimat[indeksHuruf+1]!='r') { //KASUS 3
                    //huruf setelah bukan 'r' & konsonan
                    //pisahkan konsonan
                     //tambah /
                     tempHasilKonversi[indexHrfKonversi] = "/";
                     // This writes two entries, "/" and "c", so the index moves by 2 (for example
                     // 3 to 5) and the array needs both slots. The preceding end-of-sentence check
                     // keeps the indeksHuruf+1 read in bounds.
                     indexHrfKonversi++;
                     //konversi konsonan sekarang
                    tempHasilKonversi[indexHrfKonversi] = "c";
                    indexHrfKonversi++;

                    //bukan gantungan
                    gantungan = false;
                    
                }
                 else{
                    //setelahnya bukan konsonan atau 'r'
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "Ç";
                    // The next character is a vowel, a space, 'r', or not a consonant, so the
                    // pangkon form is used.
                    indexHrfKonversi++;
                    
                    //ini gantungan
                    gantungan = true;
                }

            }
        }
        else{ //KASUS 2
            // Within a word, only the immediately preceding letter decides.
            if (cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf-1])||cecek) {
                //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                //c
                tempHasilKonversi[indexHrfKonversi] = "c";
                indexHrfKonversi++;
                //gantungan
                gantungan = false;
            }
            else{ //KASUS 2
                //bukan ada prima
                if(tempKalimat[indeksHuruf-1]=='r'){
                    //-> konsonan+'o' & huruf sebelumnya bukan gantungan
                    //c
                    tempHasilKonversi[indexHrfKonversi] = "c";
                    // Only 'r' is exempt here. An 'h' directly before continues to the end and
                    // next-letter checks.
                    indexHrfKonversi++;
                    //gantungan
                    gantungan = false;
                }
                 else if(indeksHuruf==tempKalimat.length-1){ //KASUS 3
                    //tidak ada prima
                    //konsonan diakhir kata
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "Ç";
                    indexHrfKonversi++;
                    //ini gantungan
                    gantungan = true;
                    
                }else if(cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf+1])&&tempKalimat[indeksHuruf+1]!='r') {
                    //bukan akhir kata
                    //huruf setelah bukan 'r' & konsonan
                    //pisahkan konsonan
                     //tambah /
                     tempHasilKonversi[indexHrfKonversi] = "/";
                     // Same two-slot write as after a space: "/" then the letter, with the index
                     // up by 2.
                     indexHrfKonversi++;
                     //konversi konsonan sekarang
                    tempHasilKonversi[indexHrfKonversi] = "c";
                    indexHrfKonversi++;
                    //bukan gantungan
                    gantungan = false;
                }
                 else{
                    //setelahnya bukan konsonan atau 'r'
                    //pangkon
                    tempHasilKonversi[indexHrfKonversi] = "Ç";
                    indexHrfKonversi++;
                    
                    //ini gantungan
                    gantungan = true;
                }
            }
             
        }
    }
}

package com.talralio.aksara.util.converter;

public class KonversiHrf_G {

	private int indexHrfKonversi = 0;
	private int indeksHuruf = 0;
	boolean gantungan = false;
	private boolean cecek = false;
	CekJenisHuruf cjh = new CekJenisHuruf();
	
	private String[] tempHasilKonversi;
	private char[] tempKalimat;
	
	public void setCecek(boolean cecek){
		this.cecek = cecek;
	}
	
	public KonversiHrf_G(){
		indexHrfKonversi = 0;
		indeksHuruf = 0;
		
		tempHasilKonversi = new String[0];
		tempKalimat = new char[0];
	}
	
	public KonversiHrf_G(int indeksHrfKonversi, int indeksHuruf, char[] tempKalimat, String[] tempHasilKonversi){
		this.indexHrfKonversi = indeksHrfKonversi;
		this.indeksHuruf = indeksHuruf;
		// The arrays are stored by reference, so conversion fills the caller's array directly.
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
	
	public void setIndeksHrfKonversi(int indeksHrfKonversi){
		this.indexHrfKonversi = indeksHrfKonversi;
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
	
	/**
	 * Writes one or two entries into tempHasilKonversi starting at indexHrfKonversi, and advances
	 * it by the same count. indeksHuruf is read but never advanced here. Every path sets
	 * gantungan.
	 */
	public void konversi_G(){
		/*Huruf G ini merupakan huruf konsonan yang memiliki inisial yang 
		*berbeda ketika sebagai gantungan huruf ebtaca/a dan sebagai 
		*inisial.
  		*/
		
		if(indeksHuruf==0){//Huruf G sebagai inisial
			tempHasilKonversi[indexHrfKonversi]="g";
			indexHrfKonversi++;
			this.gantungan = false;
		}else{
			if(tempKalimat[indeksHuruf-1]==' '){//Huruf G ini berada di awal kata setelah spasi
				// Looks two positions back, past the space, so indeksHuruf must be at least 2
				// here. A set cecek overrides the vowel test.
				if(cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf-2]) || cecek){//huruf sebelum spasi adalah vokal, atau ada cecek
					tempHasilKonversi[indexHrfKonversi]= "g";
					indexHrfKonversi++;
					this.gantungan = false;
				}else{
					/*Huruf sebelum huruf G bukan h dan r*/
					if(tempKalimat[indeksHuruf-2]!='h' && tempKalimat[indeksHuruf-2]!='r'){
						// Bagaimana dengan kata 'berang' ... ada huruf R antar NG
						
						if(indeksHuruf!=(tempKalimat.length-1) && cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf+1]) && tempKalimat[indeksHuruf+1]!='r'){// ng |nd |nt | ng  m.isal "tungtung", "bangga"                                              
							// Only reached when the next character is a consonant other than 'r'.
							// The length check keeps indeksHuruf+1 in range. Two slots are
							// written, so the array needs room for both.
							tempHasilKonversi[indexHrfKonversi]= "/";
							indexHrfKonversi++;
							tempHasilKonversi[indexHrfKonversi]= "g";
							indexHrfKonversi++;
							this.gantungan = false;							
						}else{// kondisi abang, ng
							tempHasilKonversi[indexHrfKonversi]= "á";
							indexHrfKonversi++;
	
							// Only the "á" branches leave gantungan true, which kndsGantungan
							// reports.
							this.gantungan = true;
						}
					}else{
						tempHasilKonversi[indexHrfKonversi]= "g";
						indexHrfKonversi++;

						this.gantungan = false;
					}
				}
			}else{//Huruf G ini berada di tengah-tengah
				if(cjh.cekJenisHurufVokal(tempKalimat[indeksHuruf-1]) || cecek){//huruf sebelum G adalah vokal, atau ada cecek
					tempHasilKonversi[indexHrfKonversi]= "g";
					indexHrfKonversi++;
					this.gantungan = false;
				}else{
					if(tempKalimat[indeksHuruf-1]!='r'){
						// Uses the same next-character rule as the case after a space.
						if(indeksHuruf!=(tempKalimat.length-1) && cjh.cekJenisHurufKonsonan(tempKalimat[indeksHuruf+1]) && tempKalimat[indeksHuruf+1]!='r'){// ng |nd |nt | ng                                                    
							tempHasilKonversi[indexHrfKonversi]= "/";
							indexHrfKonversi++;
							tempHasilKonversi[indexHrfKonversi]= "g";
							indexHrfKonversi++;

							this.gantungan = false;							
						}else{
							tempHasilKonversi[indexHrfKonversi]= "á";
							indexHrfKonversi++;
						
							this.gantungan = true;
						}
					}else{
						tempHasilKonversi[indexHrfKonversi]= "g";
						indexHrfKonversi++;

						this.gantungan = false;
					}
				}
			}
		}
	}
}

/*
 * Holds one word and answers whether any of its "ng" pairs closes a syllable.
 */
package com.talralio.aksara.util.converter;

/**
 * Looks at one word at a time for AksaraBali.
 */
public class OlahKata {

    private String kata;

    public OlahKata(String kata) {
        this.kata = kata;
    }

    /**
     * Whether an "ng" of kata closes its syllable (written as cecek) rather than opening one as the
     * letter nga: true when some "ng" ends the word or stands before a consonant, as in "bang" or
     * "tangkap", and false for "ngaben" or "tangan".
     */
    public boolean olahKataNG(String kata) {
        // The argument, lowercased, replaces the word given to the constructor; an empty word has
        // no "ng" and gives false.
        this.kata = kata.toLowerCase();
        CekJenisHuruf cjh = new CekJenisHuruf();
        for (int i = this.kata.indexOf("ng"); i >= 0; i = this.kata.indexOf("ng", i + 1)) {
            // In "bang" the "ng" at 2 ends the word, since 2 + 2 equals the length 4.
            if (i + 2 == this.kata.length() || !cjh.cekJenisHurufVokal(this.kata.charAt(i + 2))) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Sorts one character by looking it up with indexOf in two fixed strings. Both letter cases are
 * listed, é and É count as vowels, and a character in neither string is treated as neither kind.
 */
package com.talralio.aksara.util.converter;

/**
 * Tells vowels from consonants. Any other character, such as a space, a digit or punctuation, is
 * neither.
 */
public class CekJenisHuruf {

    private static final String VOKAL = "aiueo\u00e9AIUEO\u00c9";
    /**
     * The consonants that AksaraBali converts; letters such as 'f' or 'z' have no letter of their
     * own and are left out.
     */
    private static final String KONSONAN = "bcdghjklmnprstwyBCDGHJKLMNPRSTWY";

    public boolean cekJenisHurufVokal(char huruf) {
        return VOKAL.indexOf(huruf) >= 0;
    }

    public boolean cekJenisHurufKonsonan(char huruf) {
        return KONSONAN.indexOf(huruf) >= 0;
    }
}

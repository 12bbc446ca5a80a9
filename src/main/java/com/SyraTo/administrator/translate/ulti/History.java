/*
 * Holds one translation record: an id, the source text and language, and the translated text and
 * target language; all are set once by the constructor and only read back through getters.
 */
package com.SyraTo.administrator.translate.ulti;

public class History {
    private String langfrom;
    private String langto;
    private int id;
    private String textfrom;
    private String textto;

    /**
     * Parameter order differs from field order: source text comes before source language, and
     * target language before target text.
     */
    public History(int id, String textfrom, String langfrom ,String langto,  String textto) {
        this.id = id;
        this.langfrom = langfrom;
        this.langto = langto;
        this.textfrom = textfrom;
        this.textto = textto;
    }

    public String getLangfrom() {
        return langfrom;
    }

    public String getTextfrom() {
        return textfrom;
    }

    public String getLangto() {
        return langto;
    }

    public String getTextto() {
        return textto;
    }

    public int getId() {
        return id;
    }

}

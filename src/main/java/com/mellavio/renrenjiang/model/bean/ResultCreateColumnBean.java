/*
 * Holds the form values for creating a column as Strings (name, poster, price, profile text,
 * distribution proportion, purchase notes, suitable audience). Nothing is parsed or validated
 * here.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ResultCreateColumnBean implements Serializable {

    private String ColumnName;
    private String ColumnPoster;
    /**
     * Price and proportion are kept as text, so any numeric parsing and its failure handling
     * happen wherever the values are read.
     */
    private String ColumnPrice;
    private String Columnprofiles;
    private String DistributionProportion;
    private String PurchaseNotes;
    private String SuitableCrowd;

    public String getColumnName() {
        return ColumnName;
    }

    public String getColumnPoster() {
        return ColumnPoster;
    }

    public String getColumnPrice() {
        return ColumnPrice;
    }

    public String getColumnprofiles() {
        return Columnprofiles;
    }

    public String getDistributionProportion() {
        return DistributionProportion;
    }

    public String getPurchaseNotes() {
        return PurchaseNotes;
    }

    public String getSuitableCrowd() {
        return SuitableCrowd;
    }

    /**
     * Each setter's parameter has the same name as its field, so the explicit this. is what makes
     * the assignment reach the field; without it the parameter would only be assigned to itself.
     */
    public void setColumnName(String ColumnName) {
        this.ColumnName = ColumnName;
    }

    public void setColumnPoster(String ColumnPoster) {
        this.ColumnPoster = ColumnPoster;
    }

    public void setColumnPrice(String ColumnPrice) {
        this.ColumnPrice = ColumnPrice;
    }

    public void setColumnprofiles(String Columnprofiles) {
        this.Columnprofiles = Columnprofiles;
    }

    public void setDistributionProportion(String DistributionProportion) {
        this.DistributionProportion = DistributionProportion;
    }

    public void setPurchaseNotes(String PurchaseNotes) {
        this.PurchaseNotes = PurchaseNotes;
    }

    public void setSuitableCrowd(String SuitableCrowd) {
        this.SuitableCrowd = SuitableCrowd;
    }
}

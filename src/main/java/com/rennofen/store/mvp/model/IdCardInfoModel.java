/*
 * Mutable record of twenty-one fields, each with one getter and one setter and no behaviour of its
 * own. Getters come first, with getId and then the rest alphabetically, and setters follow in
 * alphabetical order, so a new field needs an entry in both blocks. No toString is overridden, so
 * printing an instance shows only the class name and hash code from Object, not the field values.
 * It implements Serializable, and every field is a String or a primitive.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class IdCardInfoModel implements Serializable {

    /**
     * id and bossId are ints that read 0 until set; nothing here links bossId to any other model.
     */
    private int id;
    private int bossId;
    private String name;
    private String sex;
    private String idCardType;
    private String address;
    private String identificationNumber;
    /**
     * idCardExpiry, idCardStateDate, createTime and updateTime are plain strings. No parsing or
     * ordering check happens, so any pair of values is stored as given.
     */
    private String idCardExpiry;
    private String ethnicGroup;
    private String idCardStateDate;
    private String authority;
    private String ticketId;
    /**
     * The three picture fields hold strings only; no image data is loaded or checked here.
     */
    private String idCardFrontPic;
    private String facePic;
    private String idCardBackPic;
    /**
     * Both scores are doubles with no range enforced, so any value, including negative ones or
     * NaN, is stored as given; they default to 0.0.
     */
    private double authorityComparisonScore;
    private double similarityScore;
    /**
     * statusCode defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int statusCode;
    private String token;
    private String createTime;
    private String updateTime;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getAuthority() {
        return authority;
    }

    public double getAuthorityComparisonScore() {
        return authorityComparisonScore;
    }

    public int getBossId() {
        return bossId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEthnicGroup() {
        return ethnicGroup;
    }

    public String getFacePic() {
        return facePic;
    }

    public String getIdCardBackPic() {
        return idCardBackPic;
    }

    public String getIdCardExpiry() {
        return idCardExpiry;
    }

    public String getIdCardFrontPic() {
        return idCardFrontPic;
    }

    public String getIdCardStateDate() {
        return idCardStateDate;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public double getSimilarityScore() {
        return similarityScore;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getToken() {
        return token;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters store the argument directly with no checks, so passing null clears a String field.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setAuthorityComparisonScore(double authorityComparisonScore) {
        this.authorityComparisonScore = authorityComparisonScore;
    }

    public void setBossId(int bossId) {
        this.bossId = bossId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEthnicGroup(String ethnicGroup) {
        this.ethnicGroup = ethnicGroup;
    }

    public void setFacePic(String facePic) {
        this.facePic = facePic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCardBackPic(String idCardBackPic) {
        this.idCardBackPic = idCardBackPic;
    }

    public void setIdCardExpiry(String idCardExpiry) {
        this.idCardExpiry = idCardExpiry;
    }

    public void setIdCardFrontPic(String idCardFrontPic) {
        this.idCardFrontPic = idCardFrontPic;
    }

    public void setIdCardStateDate(String idCardStateDate) {
        this.idCardStateDate = idCardStateDate;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSimilarityScore(double similarityScore) {
        this.similarityScore = similarityScore;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

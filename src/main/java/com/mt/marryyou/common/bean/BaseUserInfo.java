/*
 * Plain profile bean read and written through its accessors. Fields marked @JSONField map to the
 * snake_case key named there, and the rest use keys equal to their own names, which is why
 * native_place, video_start_time and video_during keep underscores in both field and accessor.
 * Most attributes stay strings exactly as received, so callers parse them before comparing or
 * computing. Nested beans and lists are held by reference and returned as stored, so changing them
 * through a getter changes this object. Being Serializable, it serializes only when every non-null
 * nested object is Serializable too; otherwise NotSerializableException is thrown.
 */
package com.mt.marryyou.common.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.module.main.bean.CarInfo;
import com.mt.marryyou.module.main.bean.EducationInfo;
import com.mt.marryyou.module.main.bean.HouseInfo;
import com.mt.marryyou.module.main.bean.IdentityInfo;
import com.mt.marryyou.module.main.bean.Photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile as the server sends it. The text fields carry the server's values as they
 * are ("0" or empty where unset); gender is -1 until set, so an update form built from an empty
 * BaseUserInfo sends no gender. createTime and the video times are epoch seconds.
 */
public class BaseUserInfo implements Serializable {
    private String uid;
    private String token;
    /**
     * Fed from create_time; stays 0 when the key is absent, the default of a long field.
     */
    @JSONField(name = "create_time")
    private long createTime;
    private String name;
    /**
     * The initializer runs before any setter, so a bean filled from an answer without a gender key
     * still holds -1, never 0.
     */
    private int gender = -1;
    /**
     * age, high and weight are strings, so comparisons or arithmetic need parsing first; a
     * non-numeric value would make Integer.parseInt throw NumberFormatException.
     */
    private String age;
    private String birthday;
    private String constellation;
    private String high;
    private String weight;
    /**
     * Fed from annual_income, not from a key matching the field name.
     */
    @JSONField(name = "annual_income")
    private String annualIncome;
    private String abode;
    private String native_place;
    @JSONField(name = "plan_marry_time")
    private String planMarryTime;
    private String education;
    @JSONField(name = "marital_status")
    private String maritalStatus;
    private String job;
    /**
     * Mapped from profession_plan, so the Java name jobPlan does not match the key; searching
     * answers for job_plan finds nothing.
     */
    @JSONField(name = "profession_plan")
    private String jobPlan;
    private String belief;
    private String drink;
    private String smoke;
    /**
     * family_ranking and children_status follow the same rename pattern; it is the annotation, not
     * the field name, that decides the key.
     */
    @JSONField(name = "family_ranking")
    private String familyRanking;
    @JSONField(name = "children_status")
    private String childrenStatus;
    private String nation;
    /**
     * about_me, family_desc and emotion_experience are longer free texts; MoreInfo carries similar
     * texts under other keys such as job_desc and emotion_desc.
     */
    @JSONField(name = "about_me")
    private String aboutMe;
    @JSONField(name = "family_desc")
    private String familyDesc;
    @JSONField(name = "emotion_experience")
    private String emotionExperience;
    /**
     * The four *_info keys each parse into their own bean type; a key missing from the answer
     * leaves its field null.
     */
    @JSONField(name = "education_info")
    private EducationInfo educationInfo;
    @JSONField(name = "identity_info")
    private IdentityInfo identityInfo;
    @JSONField(name = "house_info")
    private HouseInfo houseInfo;
    @JSONField(name = "car_info")
    private CarInfo carInfo;
    /**
     * avatar and cover are single Photo objects while photos is a list, and all three are null
     * until set.
     */
    private Photo avatar;
    private Photo cover;
    private List<Photo> photos;
    /**
     * Stored apart from photos and never derived from it here, so this count and photos.size() can
     * differ when only one of them is set.
     */
    @JSONField(name = "photo_count")
    private int photoCount;
    /**
     * Declared as ArrayList while photos is a List, so setTags accepts only an ArrayList.
     */
    private ArrayList<String> tags;
    /**
     * close_code, house_name, like_desc and visit_desc are plain strings under renamed keys.
     */
    @JSONField(name = "close_code")
    private String closeCode;
    @JSONField(name = "house_name")
    private String houseName;
    @JSONField(name = "like_desc")
    private String likeDesc;
    @JSONField(name = "visit_desc")
    private String visitDesc;
    /**
     * Named like their keys, so no annotation is needed; both read 0 when the answer omits them.
     */
    private long video_start_time;
    private long video_during;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public String getAbode() {
        return abode;
    }

    public void setAbode(String abode) {
        this.abode = abode;
    }

    /**
     * The accessors keep the underscore, so their property name equals the key native_place.
     */
    public String getNative_place() {
        return native_place;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public String getPlanMarryTime() {
        return planMarryTime;
    }

    public void setPlanMarryTime(String planMarryTime) {
        this.planMarryTime = planMarryTime;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJobPlan() {
        return jobPlan;
    }

    public void setJobPlan(String jobPlan) {
        this.jobPlan = jobPlan;
    }

    public String getBelief() {
        return belief;
    }

    public void setBelief(String belief) {
        this.belief = belief;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getFamilyRanking() {
        return familyRanking;
    }

    public void setFamilyRanking(String familyRanking) {
        this.familyRanking = familyRanking;
    }

    public String getChildrenStatus() {
        return childrenStatus;
    }

    public void setChildrenStatus(String childrenStatus) {
        this.childrenStatus = childrenStatus;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getFamilyDesc() {
        return familyDesc;
    }

    public void setFamilyDesc(String familyDesc) {
        this.familyDesc = familyDesc;
    }

    public String getEmotionExperience() {
        return emotionExperience;
    }

    public void setEmotionExperience(String emotionExperience) {
        this.emotionExperience = emotionExperience;
    }

    public EducationInfo getEducationInfo() {
        return educationInfo;
    }

    public void setEducationInfo(EducationInfo educationInfo) {
        this.educationInfo = educationInfo;
    }

    public IdentityInfo getIdentityInfo() {
        return identityInfo;
    }

    public void setIdentityInfo(IdentityInfo identityInfo) {
        this.identityInfo = identityInfo;
    }

    public HouseInfo getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public Photo getAvatar() {
        return avatar;
    }

    public void setAvatar(Photo avatar) {
        this.avatar = avatar;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers null-check before
     * iterating, and changes to the list show in this bean.
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * Same as getPhotos: the live ArrayList, or null.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getCloseCode() {
        return closeCode;
    }

    public void setCloseCode(String closeCode) {
        this.closeCode = closeCode;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getLikeDesc() {
        return likeDesc;
    }

    public void setLikeDesc(String likeDesc) {
        this.likeDesc = likeDesc;
    }

    public String getVisitDesc() {
        return visitDesc;
    }

    public void setVisitDesc(String visitDesc) {
        this.visitDesc = visitDesc;
    }

    /**
     * The underscore accessors keep the property names equal to video_start_time and video_during.
     */
    public long getVideo_start_time() {
        return video_start_time;
    }

    public void setVideo_start_time(long video_start_time) {
        this.video_start_time = video_start_time;
    }

    public long getVideo_during() {
        return video_during;
    }

    public void setVideo_during(long video_during) {
        this.video_during = video_during;
    }
}

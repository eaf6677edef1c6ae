/*
 * Collects the form the driver fills in as plain strings, with one setter and one getter per
 * field. Gson turns it into the JSON body of FillDriverInfoPresenterImpl.perfectInfoNew. Gson
 * writes each field under its own name and, by default, leaves out fields that are still null, so
 * a field the form never sets is not sent at all. The image fields here end in File where
 * DriverReviewInfoBean, which carries the server's copy, uses names such as cardFront and
 * carPhoto1. Likewise, owner stands where that bean has ownerName.
 */
package com.tt.travel_and_driver.main.bean;

/**
 * What the driver fills in about himself and his vehicle; the photos are OSS keys.
 */
public class DriverInfo {
    /**
     * Each field name is the JSON key Gson writes, so renaming a field changes what the server
     * receives.
     */
    private String city;
    /**
     * Kept as free text; nothing in this class checks it against the DriverType values compared in
     * MainPresenterImpl.
     */
    private String driverType;
    /**
     * A String here, while DriverReviewInfoBean reads licenseTime back as a long.
     */
    private String licenseTime;
    /**
     * DriverReviewInfoBean has no field of this name.
     */
    private String registrationDate;
    private String vehicleType;
    /**
     * Fields from cardFrontFile through peopleCarFile carry the File suffix, except
     * drivingLicensePageBack, which sits among them and matches the name in DriverReviewInfoBean
     * exactly.
     */
    private String cardFrontFile;
    private String cardBackFile;
    private String driverLicenseFrontFile;
    private String driverLicenseBackFile;
    private String drivingLicenseFrontFile;
    private String drivingLicenseBackFile;
    private String drivingLicensePageBack;
    /**
     * The four numbered car fields line up with carPhoto1 to carPhoto4 in DriverReviewInfoBean.
     */
    private String carPhotoFile1;
    private String carPhotoFile2;
    private String carPhotoFile3;
    private String carPhotoFile4;
    private String handheldCardFile;
    private String netcarCertificateFile;
    private String roadTransportPermitFile;
    private String peopleCarFile;
    /**
     * Set by the caller like any other field; nothing here fills it from storage, unlike the
     * driverId that CashOutPresenterImpl.driver() adds to other requests.
     */
    private String driverId;
    /**
     * userName, pinCode and driverLicense, like city and driverType above, share both name and
     * String type with DriverReviewInfoBean's DriverBean.
     */
    private String userName;
    private String pinCode;
    private String driverLicense;
    /**
     * Named owner here but ownerName in DriverReviewInfoBean's VehicleBean.
     */
    private String owner;
    /**
     * carType, carNo, brand and vehicleColor share their names with DriverReviewInfoBean's
     * VehicleBean, though this class keeps them flat beside the driver fields.
     */
    private String carType;
    private String carNo;
    private String brand;
    private String vehicleColor;

    /**
     * The getters and setters below do no checking; a null that is set stays null and is then left
     * out of the JSON.
     */
    public String getCity() {
        return city;
    }

    /**
     * Setters only assign, so a value can be replaced any number of times before the object is
     * serialized.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getLicenseTime() {
        return licenseTime;
    }

    public void setLicenseTime(String licenseTime) {
        this.licenseTime = licenseTime;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getCardFrontFile() {
        return cardFrontFile;
    }

    public void setCardFrontFile(String cardFrontFile) {
        this.cardFrontFile = cardFrontFile;
    }

    public String getCardBackFile() {
        return cardBackFile;
    }

    public void setCardBackFile(String cardBackFile) {
        this.cardBackFile = cardBackFile;
    }

    public String getDriverLicenseFrontFile() {
        return driverLicenseFrontFile;
    }

    public void setDriverLicenseFrontFile(String driverLicenseFrontFile) {
        this.driverLicenseFrontFile = driverLicenseFrontFile;
    }

    public String getDriverLicenseBackFile() {
        return driverLicenseBackFile;
    }

    public void setDriverLicenseBackFile(String driverLicenseBackFile) {
        this.driverLicenseBackFile = driverLicenseBackFile;
    }

    public String getDrivingLicenseFrontFile() {
        return drivingLicenseFrontFile;
    }

    public void setDrivingLicenseFrontFile(String drivingLicenseFrontFile) {
        this.drivingLicenseFrontFile = drivingLicenseFrontFile;
    }

    public String getDrivingLicenseBackFile() {
        return drivingLicenseBackFile;
    }

    public void setDrivingLicenseBackFile(String drivingLicenseBackFile) {
        this.drivingLicenseBackFile = drivingLicenseBackFile;
    }

    public String getDrivingLicensePageBack() {
        return drivingLicensePageBack;
    }

    public void setDrivingLicensePageBack(String drivingLicensePageBack) {
        this.drivingLicensePageBack = drivingLicensePageBack;
    }

    public String getCarPhotoFile1() {
        return carPhotoFile1;
    }

    public void setCarPhotoFile1(String carPhotoFile1) {
        this.carPhotoFile1 = carPhotoFile1;
    }

    public String getCarPhotoFile2() {
        return carPhotoFile2;
    }

    public void setCarPhotoFile2(String carPhotoFile2) {
        this.carPhotoFile2 = carPhotoFile2;
    }

    public String getCarPhotoFile3() {
        return carPhotoFile3;
    }

    public void setCarPhotoFile3(String carPhotoFile3) {
        this.carPhotoFile3 = carPhotoFile3;
    }

    public String getCarPhotoFile4() {
        return carPhotoFile4;
    }

    public void setCarPhotoFile4(String carPhotoFile4) {
        this.carPhotoFile4 = carPhotoFile4;
    }

    public String getHandheldCardFile() {
        return handheldCardFile;
    }

    public void setHandheldCardFile(String handheldCardFile) {
        this.handheldCardFile = handheldCardFile;
    }

    public String getNetcarCertificateFile() {
        return netcarCertificateFile;
    }

    public void setNetcarCertificateFile(String netcarCertificateFile) {
        this.netcarCertificateFile = netcarCertificateFile;
    }

    public String getRoadTransportPermitFile() {
        return roadTransportPermitFile;
    }

    public void setRoadTransportPermitFile(String roadTransportPermitFile) {
        this.roadTransportPermitFile = roadTransportPermitFile;
    }

    public String getPeopleCarFile() {
        return peopleCarFile;
    }

    public void setPeopleCarFile(String peopleCarFile) {
        this.peopleCarFile = peopleCarFile;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }
}

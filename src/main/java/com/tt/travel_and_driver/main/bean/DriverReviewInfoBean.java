/*
 * Carries the server's copy of the driver and vehicle as a list of ListBean entries, each pairing
 * a DriverBean, a VehicleBean and a review remark. FillDriverInfoPresenterImpl.getDriverReviewInfo
 * hands the whole bean to the view and reads only the first entry's remark itself. Every class
 * here has getters only, so values are read and never changed in this code. Each toString prints
 * its fields by name and calls the nested classes' toString in turn.
 */
package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * What the server holds of the driver and the vehicle; the photos are OSS keys.
 */
public class DriverReviewInfoBean {
    /**
     * May be null or empty; FillDriverInfoPresenterImpl checks both before it reads the first
     * entry.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        // The list part is built by the list's own text, which calls each ListBean.toString.
        return "DriverReviewInfoBean{" +
                "list=" + list +
                "}";
    }

    public static class ListBean {
        private DriverBean driver;
        private VehicleBean vehicle;
        /**
         * FillDriverInfoPresenterImpl reads this only from the first entry, and only when it is
         * not null.
         */
        private String reviewRemark;

        /**
         * Returns the nested object as held, so changes made through it show in this bean.
         */
        public DriverBean getDriver() {
            return driver;
        }

        public VehicleBean getVehicle() {
            return vehicle;
        }

        public String getReviewRemark() {
            return reviewRemark;
        }

        /**
         * Prints driver and vehicle; reviewRemark does not appear in this text.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "driver=" + driver +
                    ", vehicle=" + vehicle +
                    "}";
        }

        /**
         * Mirrors the driver half of DriverInfo, with image keys named without the File suffix,
         * for example cardFront for cardFrontFile.
         */
        public static class DriverBean {
            private String city;
            private String driverType;
            private String userName;
            private String pinCode;
            private String driverLicense;
            /**
             * A long here, while DriverInfo holds licenseTime as a String; nothing in either class
             * converts between the two.
             */
            private long licenseTime;
            /**
             * Like every object field, an image key that is absent stays null.
             */
            private String cardFront;
            private String cardBack;
            private String driverLicenseFront;
            private String driverLicenseBack;
            private String drivingLicenseFront;
            private String drivingLicenseBack;
            private String drivingLicensePageBack;
            /**
             * carPhoto1 to carPhoto4 line up with carPhotoFile1 to carPhotoFile4 in DriverInfo.
             */
            private String carPhoto1;
            private String carPhoto2;
            private String carPhoto3;
            private String carPhoto4;
            private String peopleCar;
            private String handheldCard;
            private String netcarCertificate;
            /**
             * The last image key; DriverInfo names it roadTransportPermitFile.
             */
            private String roadTransportPermit;

            public String getCity() {
                return city;
            }

            public String getDriverType() {
                return driverType;
            }

            public String getUserName() {
                return userName;
            }

            public String getPinCode() {
                return pinCode;
            }

            public String getDriverLicense() {
                return driverLicense;
            }

            public long getLicenseTime() {
                return licenseTime;
            }

            public String getCardFront() {
                return cardFront;
            }

            public String getCardBack() {
                return cardBack;
            }

            public String getDriverLicenseFront() {
                return driverLicenseFront;
            }

            public String getDriverLicenseBack() {
                return driverLicenseBack;
            }

            public String getDrivingLicenseFront() {
                return drivingLicenseFront;
            }

            public String getDrivingLicenseBack() {
                return drivingLicenseBack;
            }

            public String getDrivingLicensePageBack() {
                return drivingLicensePageBack;
            }

            public String getCarPhoto1() {
                return carPhoto1;
            }

            public String getCarPhoto2() {
                return carPhoto2;
            }

            public String getCarPhoto3() {
                return carPhoto3;
            }

            public String getCarPhoto4() {
                return carPhoto4;
            }

            public String getPeopleCar() {
                return peopleCar;
            }

            public String getHandheldCard() {
                return handheldCard;
            }

            public String getNetcarCertificate() {
                return netcarCertificate;
            }

            public String getRoadTransportPermit() {
                return roadTransportPermit;
            }

            @Override
            public String toString() {
                // Prints every field in declaration order, userName and pinCode included.
                return "DriverBean{" +
                        "city=" + city +
                        ", driverType=" + driverType +
                        ", userName=" + userName +
                        ", pinCode=" + pinCode +
                        ", driverLicense=" + driverLicense +
                        ", licenseTime=" + licenseTime +
                        ", cardFront=" + cardFront +
                        ", cardBack=" + cardBack +
                        ", driverLicenseFront=" + driverLicenseFront +
                        ", driverLicenseBack=" + driverLicenseBack +
                        ", drivingLicenseFront=" + drivingLicenseFront +
                        ", drivingLicenseBack=" + drivingLicenseBack +
                        ", drivingLicensePageBack=" + drivingLicensePageBack +
                        ", carPhoto1=" + carPhoto1 +
                        ", carPhoto2=" + carPhoto2 +
                        ", carPhoto3=" + carPhoto3 +
                        ", carPhoto4=" + carPhoto4 +
                        ", peopleCar=" + peopleCar +
                        ", handheldCard=" + handheldCard +
                        ", netcarCertificate=" + netcarCertificate +
                        ", roadTransportPermit=" + roadTransportPermit +
                        "}";
            }
        }

        /**
         * Mirrors the vehicle fields of DriverInfo, with ownerName where DriverInfo has owner.
         */
        public static class VehicleBean {
            private String ownerName;
            private String carType;
            private String carNo;
            /**
             * A long, like licenseTime in DriverBean; DriverInfo has no field of this name.
             */
            private long certifyDateA;
            private String brand;
            private String vehicleColor;

            public String getOwnerName() {
                return ownerName;
            }

            public String getCarType() {
                return carType;
            }

            public String getCarNo() {
                return carNo;
            }

            public long getCertifyDateA() {
                return certifyDateA;
            }

            public String getBrand() {
                return brand;
            }

            public String getVehicleColor() {
                return vehicleColor;
            }

            @Override
            public String toString() {
                // Prints all six fields, with certifyDateA as its raw number.
                return "VehicleBean{" +
                        "ownerName=" + ownerName +
                        ", carType=" + carType +
                        ", carNo=" + carNo +
                        ", certifyDateA=" + certifyDateA +
                        ", brand=" + brand +
                        ", vehicleColor=" + vehicleColor +
                        "}";
            }
        }
    }
}

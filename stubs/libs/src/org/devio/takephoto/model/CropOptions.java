/* Stand-in for the TakePhoto library (org.devio.takephoto): the crop's aspect. */
package org.devio.takephoto.model;

public class CropOptions {
    private int aspectX;
    private int aspectY;
    /**
     * Stored but never readable, since there is no getter; the library reads it to choose its own
     * cropper.
     */
    private boolean withOwnCrop;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}

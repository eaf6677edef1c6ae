/* Stand-in for the TakePhoto library (org.devio.takephoto): the result of a pick. */
package org.devio.takephoto.model;

public class TResult {
    private TImage image;

    public TImage getImage() {
        return image;
    }

    public void setImage(TImage image) {
        this.image = image;
    }
}

/* Stand-in for ShapeImageView (am.widget.shapeimageview), which is not served: the app sets no
 * shape of its own, so a plain ImageView does its part. */
package am.widget.shapeimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapeImageView extends ImageView {
    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

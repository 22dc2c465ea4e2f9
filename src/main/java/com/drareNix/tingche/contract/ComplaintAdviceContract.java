package com.drareNix.tingche.contract;

import com.drareNix.tingche.bean.YardBean;
import com.drareNix.tingche.mvp.ViewCallback;

import java.util.List;

/**
 * A complaint about a parking order: the yards of an area, the image upload and the complaint.
 */
public interface ComplaintAdviceContract {
    interface ComplaintAdviceCallback extends ViewCallback {
        void onYardsLoaded(List<YardBean> yards);

        void onFailure(String errorMessage);

        /** The whole reply; the screen checks its status. */
        void onSubmitResult(String response);

        /** The JSON array of the uploaded images' addresses, in the order sent. */
        void onImagesUploaded(String response);

        /** The photo picker closed without a picture. */
        void onPhotoCancelled();
    }
}

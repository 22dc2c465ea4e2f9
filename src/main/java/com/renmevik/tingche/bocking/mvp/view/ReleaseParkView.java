package com.renmevik.tingche.bocking.mvp.view;

import com.drareNix.tingche.bean.YardEntity;
import com.drareNix.tingche.mvp.ViewCallback;

/**
 * The space form as its presenter sees it: the yards of the chosen area, the uploaded images' addresses (a JSON
 * array, in the order sent) and the submit answer (the whole reply text).
 */
public interface ReleaseParkView extends ViewCallback {

    void onYardsLoaded(YardEntity entity);

    void onImagesUploaded(String result);

    void showSubmitting();

    void onSubmitResult(String result);
}

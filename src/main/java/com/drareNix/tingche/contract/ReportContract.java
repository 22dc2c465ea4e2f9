package com.drareNix.tingche.contract;

import com.drareNix.tingche.bean.ParkReportDetainBean;
import com.drareNix.tingche.bean.YardEntity;
import com.drareNix.tingche.mvp.ViewCallback;

/**
 * Reporting an illegally parked car: the yards of an area, one stored report, the image upload and
 * the report itself.
 */
public interface ReportContract {
    interface ReportView extends ViewCallback {
        void showReport(ParkReportDetainBean bean);

        void showYards(YardEntity yards);

        /** The whole reply; the screen reads the outcome code from "data". */
        void onSubmitResult(String response);

        /** The JSON array of the uploaded images' addresses, in the order sent. */
        void onUploadResult(String response);
    }
}

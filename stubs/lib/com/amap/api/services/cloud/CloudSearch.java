// Stand-in for the AMap search SDK's CloudSearch: only its Query type and listener are named by the app, which never searches.
package com.amap.api.services.cloud;

public class CloudSearch {
    private CloudSearch() {
    }

    public static class Query {
        private Query() {
        }
    }

    public interface OnCloudSearchListener {
        void onCloudSearched(CloudResult result, int rCode);

        void onCloudItemDetailSearched(CloudItemDetail detail, int rCode);
    }
}

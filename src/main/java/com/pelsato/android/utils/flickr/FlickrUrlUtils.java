/*
 * Holds a finished map of Flickr API query parameters. A nested Builder starts from default values
 * and setters overwrite single fields. build then reads the Builder's own declared fields by
 * reflection into a fresh HashMap and passes that map to the outer constructor.
 */
package com.pelsato.android.utils.flickr;

import android.text.TextUtils;

import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.utils.Constants;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FlickrUrlUtils {
    private Map<String, String> queryMap;

    public FlickrUrlUtils(Map<String, String> queryMap) {
        this.queryMap = queryMap;
    }

    public Map<String, String> getQueryMap() {
        return queryMap;
    }

    public static class Builder{

        /**
         * These defaults stay in every built map unless a setter replaces them; group_id, format,
         * nojsoncallback and privacy_filter have no setter, so they are always sent.
         */
        private String method = Constants.METHOD_GROUP_POOLS_PHOTOS;
        private String group_id = "2884154@N21";
        private String extras = Constants.GROUP_POOLS_PHOTOS_EXTRAS;
        private String per_page = String.valueOf(Constants.PER_PAGE_LIMIT);
        private String page;
        private String format = "json";
        private String nojsoncallback = "1";
        private String photo_id;
        private String privacy_filter = "1";
        private String tags;
        private String text;
        private String user_id;

        public Builder setUserId(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder setTags(String tags) {
            this.tags = tags;
            return this;
        }

        /**
         * The int is stored as text because build only copies String-typed fields; setPage and
         * setPhotoId do the same.
         */
        public Builder setPerPage(int per_page) {
            this.per_page = String.valueOf(per_page);
            return this;
        }

        public Builder setPage(int page) {
            this.page = String.valueOf(page);
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setPhotoId(long photo_id) {
            this.photo_id = String.valueOf(photo_id);
            return this;
        }

        public Builder setExtras(String extras){
            this.extras = extras;
            return this;
        }

        // Every non-empty String field becomes a query parameter named after the field.
        public FlickrUrlUtils build(){
            Map<String, String> queryMap = new HashMap<>();
            // Renaming or adding a String field changes the parameters sent; for example, a field
            // foo holding "x" would add foo=x.
            for(Field field : getClass().getDeclaredFields()){

                try {
                    Class<?> fieldType = field.getType();
                    String fieldName = field.getName();
                    Object fieldValue = field.get(this);
                    // Because null and empty values are skipped, a setter given null or "" removes
                    // a default, so setExtras(null) drops extras from the map.
                    if(fieldType.isAssignableFrom(String.class) && fieldValue != null && !TextUtils.isEmpty(fieldValue.toString())){
                        queryMap.put(fieldName, fieldValue.toString());
                    }
                } catch(IllegalAccessException e) {
                    LogHelper.e("TAG", "field error: "+e.getLocalizedMessage());
                }
            }
            return new FlickrUrlUtils(queryMap);
        }
    }
}

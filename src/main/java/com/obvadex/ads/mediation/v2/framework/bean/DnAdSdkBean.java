/*
 * Plain data holders for one ad configuration result: a top-level status code and message, a list
 * of per-slot entries, one aggregate block with its own network list and fallback floor, a
 * verification block, and a fully described base creative. Every type exposes public mutable
 * fields and has a no-argument constructor, so an instance can be created empty and filled field
 * by field, or built in one step through the positional constructors. All nested types implement
 * Serializable. The data and adnList fields are typed only as List, so serializing succeeds only
 * when the list objects assigned to them are themselves serializable.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

import java.io.Serializable;
import java.util.List;

public class DnAdSdkBean implements Serializable {
    /**
     * Starts at 0 when the object is created empty, and the other top-level fields start null, so
     * readers must check each block before using it.
     */
    public int code;
    public String transparent;
    public String message;
    public List<DataBean> data;
    public Aggregate aggregate;
    public SafeVerify safety;
    public Floor baseFloor;

    @Override
    public String toString() {
        // Labels code as result and prints only code, message and data, leaving out transparent,
        // aggregate, safety and baseFloor. DataBean has no toString of its own, so each list
        // element prints as its class name and hash code.
        return "DnAdSdkBean{" +
                "result=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class SafeVerify implements Serializable {
        public String id;
        public boolean verify;
        public int score;
        public boolean on;

        @Override
        public String toString() {
            // Prints id and verify only, so score and on never appear in this text.
            return "SafeVerify{" +
                    "id='" + id + '\'' +
                    ", verify=" + verify +
                    '}';
        }

        /**
         * Assigns the four fields in declaration order. The two booleans sit at positions two and
         * four, so swapping them still compiles.
         */
        public SafeVerify(String id, boolean verify, int score, boolean on) {
            this.id = id;
            this.verify = verify;
            this.score = score;
            this.on = on;
        }

        public SafeVerify() {
        }
    }

    public static class DataBean implements Serializable {
        public String platform;
        //	App的Id
        public String unionAppId;

        public String reqId;
        //	广告的Id
        public String unionPositionId;
        //	默认的价格
        public int price;

        /**
         * Kept apart from price with nothing here linking the two. The constructor takes them back
         * to back, so reversing the two ints compiles but stores each value in the other field.
         */
        public int obvaDexPrice;

        public String layerId;
        //	下载提示
        public String downloadTip;

        /**
         * Left at 0 when not given, and no range check is made here.
         */
        public int refreshInterval;

        public String placeAttribute;
        //	插屏广告的版本
        public String interstitialVersion;

        public String transparent;

        /**
         * Sets every field except reqId and transparent, which stay null until assigned directly.
         */
        public DataBean(String platform, String unionAppId, String unionPositionId, int price, int obvaDexPrice,
                        String layerId, String downloadTip, int refreshInterval, String placeAttribute, String interstitialVersion) {
            this.platform = platform;
            this.unionAppId = unionAppId;
            this.unionPositionId = unionPositionId;
            this.price = price;
            this.obvaDexPrice = obvaDexPrice;
            this.layerId = layerId;
            this.downloadTip = downloadTip;
            this.refreshInterval = refreshInterval;
            this.placeAttribute = placeAttribute;
            this.interstitialVersion = interstitialVersion;
        }

        public DataBean() {
        }
    }

    /**
     * 聚合类型
     */
    public static class Aggregate implements Serializable {

        public String transparent;
        //聚合类型
        public String mediationType;
        //群组的appId
        public String groMoreAppId;
        //群组的placementId
        public String groMorePositionId;

        public String reqId;
        //	下载提示
        public String groMoreDownloadTip;
        //底层兜底逻辑
        public String baseId;

        /**
         * The seven-argument constructor stores the caller's list by reference, so later changes
         * to that list show up here. The field stays null when the empty constructor is used.
         */
        public List<Adn> adnList;

        public String layerId;

        /**
         * Fallback entry for this block. Its fields mirror DataBean's apart from reqId,
         * transparent and interstitialVersion.
         */
        public GroMoreFloor groMoreFloor;

        /**
         * Fills seven fields, while transparent, layerId and groMoreFloor stay null and must be
         * assigned directly afterwards.
         */
        public Aggregate(String mediationType, String groMoreAppId, String groMorePositionId, String reqId, String groMoreDownloadTip, String baseId, List<Adn> adnList) {
            this.mediationType = mediationType;
            this.groMoreAppId = groMoreAppId;
            this.groMorePositionId = groMorePositionId;
            this.reqId = reqId;
            this.groMoreDownloadTip = groMoreDownloadTip;
            this.baseId = baseId;
            this.adnList = adnList;
        }

        public Aggregate() {
        }

        /**
         * Pairs an id with a platform string. Entries in adnList are not checked here for
         * duplicates or nulls.
         */
        public static class Adn implements Serializable {
            public String id;
            public String platform;

            public Adn(String id, String platform) {
                this.id = id;
                this.platform = platform;
            }

            public Adn() {
            }
        }

        //GroMore的默认底价
        public static class GroMoreFloor implements Serializable {
            //渠道编号
            public String platform;
            //AdNetID
            public String unionAppId;
            //AdSpotID
            public String unionPositionId;
            //默认的价格
            public int price;
            //	动态价格
            public int obvaDexPrice;

            public String layerId;
            //	下载提示
            public String downloadTip;

            public int refreshInterval;

            public String placeAttribute;

            /**
             * Sets all nine fields in declaration order and, unlike the DataBean constructor,
             * takes no interstitialVersion.
             */
            public GroMoreFloor(String platform, String unionAppId, String unionPositionId, int price, int obvaDexPrice, String layerId, String downloadTip, int refreshInterval, String placeAttribute) {
                this.platform = platform;
                this.unionAppId = unionAppId;
                this.unionPositionId = unionPositionId;
                this.price = price;
                this.obvaDexPrice = obvaDexPrice;
                this.layerId = layerId;
                this.downloadTip = downloadTip;
                this.refreshInterval = refreshInterval;
                this.placeAttribute = placeAttribute;
            }

            public GroMoreFloor() {
            }
        }
    }

    /**
     * Describes a complete base creative with click, download, media and skip settings. Its field
     * names are snake_case rather than the camelCase used by the other nested types.
     */
    public static class Floor implements Serializable {

        public String id;
        /**
         * 点击行为
         */
        public String action;
        /**
         * 跳转链接
         */
        public String target_url;
        /**
         * 下载提示语
         */
        public String download_tip;

        /**
         * 下载文件名
         */
        public String download_file_name;

        /**
         * 下载文件大小
         */
        public int download_file_size;
        /**
         * 下载包名
         */
        public String download_app_package;
        /**
         * 下载应用版本号
         */
        public String download_app_ver;
        /**
         * md5值
         */
        public String download_app_md5;
        /**
         * 下载链接
         */
        public String download_app_url;
        /**
         * 图片链接
         */
        public String image_url;
        /**
         * 标题
         */
        public String title;
        /**
         * 描述
         */
        public String description;
        /**
         * 广告标识
         */
        public String button_icon_text;
        /**
         * 图标地址
         */
        public String icon_url;

        public String open_screen_guide_text;

        public String reward_video_url;

        /**
         * Defaults to 0 with the empty constructor, as do download_file_size and
         * quick_skip_seconds.
         */
        public int duration;

        //快速跳过状态
        public boolean quick_skip_status;

        /**
         * Read together with quick_skip_status, but nothing here forces it to 0 when the status is
         * false.
         */
        public int quick_skip_seconds;

        /**
         * Takes all twenty fields in declaration order, sixteen of them Strings in long runs. A
         * shifted argument therefore still compiles and silently lands in the neighbouring field.
         */
        public Floor(String id,
                     String action,
                     String target_url,
                     String download_tip,
                     String download_file_name,
                     int download_file_size,

                     String download_app_package,
                     String download_app_ver,
                     String download_app_md5,
                     String download_app_url,
                     String image_url,
                     String title,
                     String description,
                     String button_icon_text,
                     String icon_url,
                     String open_screen_guide_text,
                     String reward_video_url,
                     int duration,
                     boolean quick_skip_status,
                     int quick_skip_seconds) {
            this.id = id;
            this.action = action;
            this.target_url = target_url;
            this.download_tip = download_tip;
            this.download_file_name = download_file_name;
            this.download_file_size = download_file_size;

            this.download_app_package = download_app_package;
            this.download_app_ver = download_app_ver;
            this.download_app_md5 = download_app_md5;
            this.download_app_url = download_app_url;
            this.image_url = image_url;
            this.title = title;
            this.description = description;
            this.button_icon_text = button_icon_text;
            this.icon_url = icon_url;
            this.open_screen_guide_text = open_screen_guide_text;
            this.reward_video_url = reward_video_url;
            this.duration = duration;
            this.quick_skip_status = quick_skip_status;
            this.quick_skip_seconds = quick_skip_seconds;
        }

        public Floor() {
        }

        @Override
        public String toString() {
            // Prints each of the twenty fields, quoting the Strings, so a null String shows as
            // 'null' inside quotes.
            return "Floor{" +
                    "id='" + id + '\'' +
                    ", action='" + action + '\'' +
                    ", target_url='" + target_url + '\'' +
                    ", download_tip='" + download_tip + '\'' +
                    ", download_file_name='" + download_file_name + '\'' +
                    ", download_file_size=" + download_file_size +
                    ", download_app_package='" + download_app_package + '\'' +
                    ", download_app_ver='" + download_app_ver + '\'' +
                    ", download_app_md5='" + download_app_md5 + '\'' +
                    ", download_app_url='" + download_app_url + '\'' +
                    ", image_url='" + image_url + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", button_icon_text='" + button_icon_text + '\'' +
                    ", icon_url='" + icon_url + '\'' +
                    ", open_screen_guide_text='" + open_screen_guide_text + '\'' +
                    ", reward_video_url='" + reward_video_url + '\'' +
                    ", duration=" + duration +
                    ", quick_skip_status=" + quick_skip_status +
                    ", quick_skip_seconds=" + quick_skip_seconds +
                    '}';
        }
    }

}

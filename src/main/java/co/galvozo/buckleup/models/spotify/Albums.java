/*
 * Maps the answer listing the user's saved albums: only items is read, and each item's album
 * supplies id, uri, href, type, name and cover images. Other keys of the answer have no field here
 * and are dropped when parsed.
 */
package co.galvozo.buckleup.models.spotify;

import java.util.List;

/**
 * The user's saved albums (GET me/albums): each item wraps an album.
 */
public class Albums {

    private List<ItemsBeanX> items;

    public List<ItemsBeanX> getItems() {
        return items;
    }

    /**
     * Each item wraps its album under the album key rather than being the album itself, so callers
     * go through getAlbum().
     */
    public static class ItemsBeanX {

        private AlbumBean album;

        public AlbumBean getAlbum() {
            return album;
        }

        public static class AlbumBean {

            private String id;
            private String uri;
            private String href;
            private String type;
            private String name;
            private List<ImagesBean> images;

            public String getId() {
                return id;
            }

            public String getUri() {
                return uri;
            }

            public String getHref() {
                return href;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}

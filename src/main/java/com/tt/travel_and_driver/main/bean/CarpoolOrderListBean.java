/*
 * Holds the driver's shuttle trips as nested read-only holders. Each record has ids, a status, a
 * time window, a chartered flag, its piece orders and its stops. toString at each level nests the
 * lists' own toString.
 */
package com.tt.travel_and_driver.main.bean;

import com.tt.travel_and_driver.carpool.bean.FtPieceOrderlistsBean;

import java.util.List;

/**
 * 穿梭快线 trips of the driver, with their passengers and stations in order.
 */
public class CarpoolOrderListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    @Override
    public String toString() {
        return "CarpoolOrderListBean{" +
                "records=" + records +
                "}";
    }

    public static class RecordsBean {
        /**
         * id and tripId are separate values, and neither is derived from the other here.
         */
        private long id;
        private long tripId;
        private int tripStatus;
        /**
         * earliestTime and latestTime are raw longs; any unit or formatting is applied where they
         * are shown.
         */
        private long earliestTime;
        private long latestTime;
        /**
         * An int flag, not a boolean, kept as the server sends it.
         */
        private int isChartered;
        /**
         * Piece orders use FtPieceOrderlistsBean from the carpool package.
         */
        private List<FtPieceOrderlistsBean> ftPieceOrderlists;
        /**
         * Stops keep their list order, and only their names are held.
         */
        private List<SiteIdListBean> siteIdList;

        public long getId() {
            return id;
        }

        public long getTripId() {
            return tripId;
        }

        public int getTripStatus() {
            return tripStatus;
        }

        public long getEarliestTime() {
            return earliestTime;
        }

        public long getLatestTime() {
            return latestTime;
        }

        public int getIsChartered() {
            return isChartered;
        }

        public List<FtPieceOrderlistsBean> getFtPieceOrderlists() {
            return ftPieceOrderlists;
        }

        public List<SiteIdListBean> getSiteIdList() {
            return siteIdList;
        }

        @Override
        public String toString() {
            // Prints both lists through their elements' toString; a null list prints as null.
            return "RecordsBean{" +
                    "id=" + id +
                    ", tripId=" + tripId +
                    ", tripStatus=" + tripStatus +
                    ", earliestTime=" + earliestTime +
                    ", latestTime=" + latestTime +
                    ", isChartered=" + isChartered +
                    ", ftPieceOrderlists=" + ftPieceOrderlists +
                    ", siteIdList=" + siteIdList +
                    "}";
        }

        /**
         * One stop that carries only its name.
         */
        public static class SiteIdListBean {
            private String siteName;

            public String getSiteName() {
                return siteName;
            }

            @Override
            public String toString() {
                return "SiteIdListBean{" +
                        "siteName=" + siteName +
                        "}";
            }
        }
    }
}

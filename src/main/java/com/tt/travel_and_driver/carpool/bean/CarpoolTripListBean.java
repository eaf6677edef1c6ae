package com.tt.travel_and_driver.carpool.bean;

import com.tt.travel_and_driver.main.bean.CarpoolOrderListBean;
import java.util.List;

/**
 * A page of the driver's shuttle trips.
 */
public class CarpoolTripListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private long id;
        private long tripId;
        private int tripStatus;
        private long earliestTime;
        private long latestTime;
        private List<FtPieceOrderlistsBean> ftPieceOrderlists;
        private List<CarpoolOrderListBean.RecordsBean.SiteIdListBean> siteIdList;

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

        public List<FtPieceOrderlistsBean> getFtPieceOrderlists() {
            return ftPieceOrderlists;
        }

        public List<CarpoolOrderListBean.RecordsBean.SiteIdListBean> getSiteIdList() {
            return siteIdList;
        }
    }
}

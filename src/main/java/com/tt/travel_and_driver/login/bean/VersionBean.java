/*
 * Holds one answer of the version check: a status, a creation time, an id, two URL fields, a
 * version string and a remark, each read and written through plain getters and setters.
 * WelcomePresenterImpl reads only url_all to decide whether an update exists, and then passes the
 * whole bean to the view's update dialog. toString prints every field for logging.
 */
package com.tt.travel_and_driver.login.bean;

import com.tt.travel_and_driver.base.BaseBean;

public class VersionBean extends BaseBean {

    /**
     * Typed Object, so any kind of value can be held; toString prints it through string
     * concatenation, which gives "null" when it is unset.
     */
    private Object create_by;
    private String status_;
    private long create_time;
    private long id_;
    private String url_;
    /**
     * A null or empty value here makes WelcomePresenterImpl skip the update dialog and continue to
     * the main screen.
     */
    private String url_all;
    private String version_;


    private String remark_;

    public Object getCreate_by() {
        return create_by;
    }

    public void setCreate_by(Object create_by) {
        this.create_by = create_by;
    }

    public String getStatus_() {
        return status_;
    }

    public void setStatus_(String status_) {
        this.status_ = status_;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getId_() {
        return id_;
    }

    public void setId_(long id_) {
        this.id_ = id_;
    }

    public String getUrl_() {
        return url_;
    }

    public void setUrl_(String url_) {
        this.url_ = url_;
    }

    public String getVersion_() {
        return version_;
    }

    public void setVersion_(String version_) {
        this.version_ = version_;
    }

    public String getUrl_all() {
        return url_all;
    }

    public void setUrl_all(String url_all) {
        this.url_all = url_all;
    }

    public String getRemark_() {
        return remark_;
    }

    public void setRemark_(String remark_) {
        this.remark_ = remark_;
    }

    @Override
    public String toString() {
        // Used by WelcomePresenterImpl's log call, through String.valueOf.
        return "VersionBean{" +
                "create_by=" + create_by +
                ", status_='" + status_ + '\'' +
                ", create_time=" + create_time +
                ", id_=" + id_ +
                ", url_='" + url_ + '\'' +
                ", url_all='" + url_all + '\'' +
                ", version_='" + version_ + '\'' +
                ", remark_='" + remark_ + '\'' +
                '}';
    }
}

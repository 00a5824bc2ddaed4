/*
 * Starts every server stand-in of stubs/ on this machine at the ports the app's settings name, and stops them
 * again: the app backend, the licence server (always refuses), the offerwall, survey, web-wall, survey-ad,
 * SDK-report and connect servers.
 */
package backend;

import java.io.File;
import java.io.IOException;

public final class Stubs {
    public AppBackend app;
    public LicenseBackend license;
    public OfferwallBackend offerwall;
    public SurveyBackend surveys;
    public WallBackend wall;
    public SurveyAdBackend surveyAds;
    public SdkReportBackend reports;
    public ConnectBackend connect;

    public static Stubs start() throws IOException {
        Stubs stubs = new Stubs();
        stubs.app = AppBackend.start(AppBackend.PORT, new File(AppBackend.DATA));
        stubs.license = LicenseBackend.start(LicenseBackend.PORT);
        stubs.offerwall = OfferwallBackend.start(OfferwallBackend.PORT);
        stubs.surveys = SurveyBackend.start(SurveyBackend.PORT, new File(SurveyBackend.DATA));
        stubs.wall = WallBackend.start(WallBackend.PORT, new File(WallBackend.DATA));
        stubs.surveyAds = SurveyAdBackend.start(SurveyAdBackend.PORT);
        stubs.reports = SdkReportBackend.start(SdkReportBackend.PORT);
        stubs.connect = ConnectBackend.start(ConnectBackend.PORT);
        return stubs;
    }

    public void stop() {
        this.app.stop();
        this.license.stop();
        this.offerwall.stop();
        this.surveys.stop();
        this.wall.stop();
        this.surveyAds.stop();
        this.reports.stop();
        this.connect.stop();
    }

    public static void main(String[] args) throws IOException {
        start();
    }
}

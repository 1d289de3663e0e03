// Stand-in for privacysandbox ads-adservices MeasurementManagerFutures Api33Ext5JavaImpl (shrunk name).
package s3;

public final class a_2 {
    public app.measurement.MeasurementWrapper a_3;
}

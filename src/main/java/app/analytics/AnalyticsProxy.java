/*
 * Adapts a zzee to the zziq interface by passing every call straight to the delegate. Each
 * override hands its arguments unchanged to one delegate method and returns that method's result.
 * The proxy keeps no state besides the delegate. The delegate's method names do not match the
 * interface's (zzg goes to zzh, zzh goes to zzl, and so on). So the body of each override, not its
 * name, decides which delegate call runs.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzhl;
import com.google.android.gms.measurement.internal.zziq;

import java.util.List;
import java.util.Map;

/** A proxy {@link zziq} implementation which forwards all the api calls to the delegate. */
public final class AnalyticsProxy implements zziq {
  /**
   * Set once in the constructor; every forwarded call dereferences it, so it must not be null.
   */
  public final zzee delegate;

  public AnalyticsProxy(zzee delegate) {
    this.delegate = delegate;
  }

  // region forwarded implementations
  @Override
  public int zza(String s) {
    return delegate.zza(s);
  }

  @Override
  public long zzb() {
    return delegate.zzb();
  }

  @Override
  public Object zzg(int i) {
    // The number is passed through unchanged, and whatever object the delegate returns goes back
    // as is.
    return delegate.zzh(i);
  }

  @Override
  public String zzh() {
    return delegate.zzl();
  }

  @Override
  public String zzi() {
    return delegate.zzm();
  }

  @Override
  public String zzj() {
    return delegate.zzn();
  }

  @Override
  public String zzk() {
    return delegate.zzo();
  }

  @Override
  public List zzm(String s, String s1) {
    return delegate.zzp(s, s1);
  }

  @Override
  public Map zzo(String s, String s1, boolean b) {
    // The boolean reaches zzq in the same position, after the two strings.
    return delegate.zzq(s, s1, b);
  }

  @Override
  public void zzp(String s) {
    delegate.zzu(s);
  }

  @Override
  public void zzq(String s, String s1, Bundle bundle) {
    delegate.zzv(s, s1, bundle);
  }

  @Override
  public void zzr(String s) {
    delegate.zzw(s);
  }

  @Override
  public void zzs(String s, String s1, Bundle bundle) {
    delegate.zzy(s, s1, bundle);
  }

  @Override
  public void zzt(String s, String s1, Bundle bundle, long l) {
    // The long is forwarded as the fourth argument, after the bundle, in the same order as
    // received.
    delegate.zzz(s, s1, bundle, l);
  }

  @Override
  public void zzu(zzhl zzhl) {
    delegate.zzB(zzhl);
  }

  @Override
  public void zzv(Bundle bundle) {
    delegate.zzD(bundle);
  }

  @Override
  public void zzw(zzhk zzhk) {
    delegate.zzJ(zzhk);
  }

  @Override
  public void zzx(zzhl zzhl) {
    delegate.zzO(zzhl);
  }
}

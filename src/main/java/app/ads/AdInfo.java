/*
 * Abstract contract for one loaded ad: nullable accessors for its tag, load error, response id,
 * mediation adapter class name, ad source name and adapter response info, plus a paid-event
 * listener setter and destroy. Every accessor is marked RecentlyNullable, so callers must handle
 * null results.
 */
package app.ads;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.OnPaidEventListener;

/** Base class for Ads. */
public abstract class AdInfo {

  /**
   * Marker type with no members.
   */
  public interface Tag {
  }

  /**
   * Empty holder type returned by getAdapterResponseInfo; it declares nothing of its own.
   */
  public abstract static class AdapterInfo {

  }

  /**
   * Retrieve tag.
   */
  @RecentlyNullable
  public abstract Object getTag();

  @RecentlyNullable
  public abstract AdError getAdError();

  @RecentlyNullable
  public abstract String getResponseId();

  @RecentlyNullable
  public abstract String getMediationAdapterClassName();

  @RecentlyNullable
  public abstract String getAdSourceName();

  @RecentlyNullable
  public abstract AdapterInfo getAdapterResponseInfo();

  /**
   * Set the callback for paid event notification.
   */
  public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener onPaidEventListener);

  public abstract void destroy();
}

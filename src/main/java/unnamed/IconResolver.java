/*
 * Interface that maps a Context to an int icon resource identifier.
 */
package unnamed;

import android.content.Context;

public interface IconResolver {
  
  int resolveIconRes(Context context);
}

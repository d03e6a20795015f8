/*
 * A callback with one method that receives the chosen sub-account. enterGame calls it.
 */
package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.SmallBean;

/** Told which sub-account the player entered the game with. */
public interface AccountListener {
    void success(SmallBean.Data.Small_list small);
}

package listener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * The adapter's child-view click listener under the name the album code implements.
 */
public interface ItemChildClickListener extends OnItemChildClickListener {
}

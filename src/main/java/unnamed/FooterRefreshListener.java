/*
 * Callback interface that receives the CustomLinearLayout whose footer refresh fired.
 */
package unnamed;

import com.elteria.widget.CustomLinearLayout;

public interface FooterRefreshListener
{
	void onFooterRefresh(CustomLinearLayout v);
}

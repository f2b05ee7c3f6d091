/*
 * Adapter that, when binding a position, converts it to an insets type and applies the holder's
 * insets to the builder.
 */
package elrelix;

public final class ListItemAdapter extends BaseListAdapter {

    @Override
    public void bind(int position, InsetsHolder holder) {
        WindowInsetsHelper.setBuilderInsets(builder, WindowInsetsTypes.toInsetsType(position), holder.insets());
    }

    public ListItemAdapter() {}

    public ListItemAdapter(WindowInsetsData insetsData) {
      super(insetsData);
   }
}

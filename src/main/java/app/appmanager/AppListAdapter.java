/*
 * Shows a list of apps in a RecyclerView: each row displays one AppInfo's icon, label,
 * human-readable size and selection state. onCreateViewHolder inflates a row and caches its child
 * views in an AppViewHolder. onBindViewHolder fills those views from the apps list by position and
 * attaches a toggle listener bound to that app and holder.
 */
package app.appmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utils.SizeFormatter;

import com.phone.speed.appmanager.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Rows are read from this list by position, so its order is the display order.
     */
    @NotNull
    public final ArrayList<AppInfo> apps = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.apps.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        AppInfo appInfo = (AppInfo) obj;
        holder.logoView.setImageDrawable(appInfo.icon);
        holder.nameView.setText(appInfo.label);
        long size = appInfo.size;
        // A size of 0 or less is treated as not measured and clears the text, so a recycled row
        // never keeps the previous app's size.
        if (size > 0) {
            TextView textView = holder.sizeView;
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            // The thresholds are strict, so 1024 bytes stays "1024 B", while 1572864 bytes is
            // above 1048576 but not above 1073741824 and goes to SizeFormatter with divisor
            // 1048576 and suffix " MB".
            textView.setText(size > 1073741824 ? SizeFormatter.format(size, 1073741824, decimalFormat, " GB") : size > 1048576 ? SizeFormatter.format(size, 1048576, decimalFormat, " MB") : size > 1024 ? SizeFormatter.format(size, 1024, decimalFormat, " KB") : Intrinsics.stringPlus(decimalFormat.format(size), " B"));
        } else {
            holder.sizeView.setText("");
        }
        holder.stateView.setSelected(appInfo.selected);
        // Each bind installs a fresh listener for this position's app, replacing the one left by
        // the row's previous item.
        holder.stateView.setOnClickListener(new AppToggleListener(appInfo, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AppViewHolder(view);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final View itemView;

        @NotNull
        public final ImageView logoView;

        @NotNull
        public final ImageView stateView;

        @NotNull
        public final TextView nameView;

        @NotNull
        public final TextView sizeView;

        public AppViewHolder(@NotNull View view) {
            super(view);
            this.itemView = view;
            // Each lookup fails fast with an exception if the row layout lacks the id, instead of
            // failing later at bind time.
            View logo = view.findViewById(R.id.iv_logo);
            Intrinsics.checkNotNullExpressionValue(logo, "view.findViewById(R.id.iv_logo)");
            this.logoView = (ImageView)logo;
            View state = view.findViewById(R.id.iv_state);
            Intrinsics.checkNotNullExpressionValue(state, "view.findViewById(R.id.iv_state)");
            this.stateView = (ImageView)state;
            View name = view.findViewById(R.id.tv_name);
            Intrinsics.checkNotNullExpressionValue(name, "view.findViewById(R.id.tv_name)");
            this.nameView = (TextView)name;
            View sizeText = view.findViewById(R.id.tv_size);
            Intrinsics.checkNotNullExpressionValue(sizeText, "view.findViewById(R.id.tv_size)");
            this.sizeView = (TextView)sizeText;
        }
    }
}

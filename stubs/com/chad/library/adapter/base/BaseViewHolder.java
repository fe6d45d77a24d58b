// Stand-in for BRVAH (com.chad.library.adapter.base.BaseViewHolder, not served by Maven Central): a plain RecyclerView holder.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}

/*
 * Lists a user's bank cards in a RecyclerView, one card per row. The card list comes from outside
 * through setBankCards. Each bound row gets a repeating background color, the bank name, and the
 * card number formatted by BankCardUtils. Tapping a row opens the deposit screen with that card
 * passed as a Parcelable, and tapping the unbind label reports the card number to the registered
 * OnUnbindListener. The context is captured from the parent when holders are created and reused
 * for navigation.
 */
package com.drareNix.tingche.depositlibrary.adapter;

import com.renmevik.tingche.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.depositlibrary.bean.BankCard;
import com.renmevik.payment.utils.BankCardUtils;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public void setOnUnbindListener(OnUnbindListener onUnbindListener) {
        this.unbindListener = onUnbindListener;
    }

    private OnUnbindListener unbindListener;

    private Context context;

    private boolean enabled = false;


    private List<BankCard> bankCards;

    public void setBankCards(List<BankCard> bankCards) {
        // Only the reference is replaced; the caller must notify the adapter for rows to redraw.
        this.bankCards = bankCards;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        return bankCards != null && bankCards.size() > 0 ? bankCards.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankViewHolder bankViewHolder = (BankViewHolder) holder;
        final BankCard bankCard = bankCards.get(position);
        // Backgrounds cycle every three rows: positions 0, 3, 6 are blue, 1, 4, 7 are green, and
        // 2, 5, 8 use the default card background.
        if (position % 3 == 0) {
            bankViewHolder.linearBankItem.setBackgroundResource(R.drawable.bank_card_blue_bg);
        } else if (position % 3 == 1) {
            bankViewHolder.linearBankItem.setBackgroundResource(R.drawable.bank_card_green_bg);
        } else {
            bankViewHolder.linearBankItem.setBackgroundResource(R.drawable.bank_card_bg);
        }

        bankViewHolder.cardName.setText(bankCard.getBankName());

        // The number is trimmed only for display; the unbind callback below gets the untrimmed
        // getBankcard() value.
        String bankNo = bankCard.getBankcard().trim();

        bankViewHolder.cardNumber.setText(BankCardUtils.INSTANCE.initBankCard(bankNo));

        bankViewHolder.cardUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, an unbind tap is ignored.
                if (unbindListener != null) {
                    unbindListener.onUnbind(bankCard.getBankcard());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.bank_list_item, parent, false);
        final BankViewHolder holder = new BankViewHolder(view);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation because the
                // holder is reused for other rows; NO_POSITION means the row is no longer in the
                // adapter.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Bundle mBundle = new Bundle();
                // The cast requires each BankCard to be Parcelable, or the click throws
                // ClassCastException.
                mBundle.putParcelable("bankCard", (Parcelable) bankCards.get(position));
                Router.getInstance().navigate(context, "/depositlibrary/DepositActivity", mBundle);
            }
        });
        return holder;
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.linearBankItem)
        LinearLayout linearBankItem;
        @BindView(R.id.cardNumber)
        TextView cardNumber;
        @BindView(R.id.cardName)
        TextView cardName;
        @BindView(R.id.line_color)
        View lineColor;
        @BindView(R.id.card_unbind)
        TextView cardUnbind;

        public BankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // rootView is kept so onCreateViewHolder can attach the row click to the whole item.
            rootView = itemView;
        }
    }

    public interface OnUnbindListener {
        /**
         * Receives the card number of the row whose unbind label was tapped.
         */
        void onUnbind(String bankCard);
    }

}

/*
 * Renders a NewDanbaoMessage as an order card in the RongCloud chat list and forwards taps on it.
 * The IM kit calls newView to inflate the card and stash its child views in a ViewHolder kept as
 * the view's tag. It then calls bindView for each message, which fills in the order type and
 * amount and hands off to setOrderStatus. setOrderStatus first lets the message's extra string
 * override the status, comment status and amount held in the content. It then picks the status
 * label, icon, text colour, divider colour and bubble background from the status code and from
 * whether the message was sent or received.
 */
package com.miririo.trafficartisan.homechat.Message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.trafficartisan.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 担保交易消息模板提供类
 */


@ProviderTag(messageContent = NewDanbaoMessage.class,showReadState = true)
public class NewDanbaoMessageProvider extends IContainerItemProvider.MessageProvider<NewDanbaoMessage> {
    /**
     * Holds the context passed to the most recent newView call.
     */
    private Context               context;
    /**
     * Receives card taps; stays null when the provider is built with the no-argument constructor.
     */
    private DanbaoMessageClickListener danbaoMessageClickListener;

    public NewDanbaoMessageProvider(DanbaoMessageClickListener danbaoMessageClickListener) {
        this.danbaoMessageClickListener = danbaoMessageClickListener;
    }

    /**
     * Builds a provider with no click listener, so onItemClick does nothing for cards it renders.
     */
    public NewDanbaoMessageProvider() {

    }


    /**
     * Inflates item_danbao_order and caches its six child views in a ViewHolder stored as the
     * view's tag. bindView and onItemClick both cast the tag back to ViewHolder, so the tag must
     * be set before the view is returned.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        ViewHolder holder = new ViewHolder();
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // a parent at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.item_danbao_order, null);
        holder.ivMessage = (ImageView) view.findViewById(R.id.iv_message); //订单状态图片
        holder.tvMessageOrderStatus = (TextView) view.findViewById(R.id.tv_message_order_status); //订单状态
        holder.tvMessageOrderCar = (TextView) view.findViewById(R.id.tv_message_order_car);
        holder.tvMessageOrderMoney = (TextView) view.findViewById(R.id.tv_message_order_money); //金额
        holder.rlMessage = (RelativeLayout) view.findViewById(R.id.rl_message);
        holder.vMiddleLine = view.findViewById(R.id.v_middle_line);

        view.setTag(holder);
        return view;
    }

    /**
     * Fills one card: the three content views are forced visible, and the order type and amount
     * are taken from the content. setOrderStatus then applies the extra-string overrides and the
     * status styling. A view built by newView can be bound to different messages, so every shown
     * property has to be set on each call.
     */
    @Override
    public void bindView(View v, int position, NewDanbaoMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // These are made visible on every bind so the type, divider and amount always show,
        // whatever visibility the view had before.
        holder.tvMessageOrderCar.setVisibility(View.VISIBLE);
        holder.vMiddleLine.setVisibility(View.VISIBLE);
        holder.tvMessageOrderMoney.setVisibility(View.VISIBLE);
        holder.tvMessageOrderCar.setText(content.getOrderType());
        // The amount is shown with a ¥ prefix; for example, amount "120" becomes "¥120". A null
        // amount would read "¥null" through string concatenation.
        holder.tvMessageOrderMoney.setText("¥" + content.getOrderAmount());

        // This must run after the amount text above, because it may replace the amount with one
        // parsed from the message extra and then rewrites that text.
        setOrderStatus(holder, content, message);
    }

    /**
     * The summary is the order type wrapped in square brackets; for example, type "Repair" gives
     * "[Repair]".
     */
    @Override
    public Spannable getContentSummary(NewDanbaoMessage data) {
        return new SpannableString("["+data.getOrderType()+"]");
    }

    /**
     * Passes the tapped view and the message content to the listener, if one was supplied.
     */
    @Override
    public void onItemClick(View view, int position, NewDanbaoMessage content, UIMessage message) {
        ViewHolder   holder = (ViewHolder) view.getTag();
        if (danbaoMessageClickListener != null) {
            danbaoMessageClickListener.onContactDanbaoClick(view, content);
        }
    }


    /**
     * Caches the card's child views so bindView does not look them up by id on every bind.
     */
    private static class ViewHolder {
        ImageView ivMessage;
        TextView  tvMessageOrderCar;
        TextView  tvMessageOrderStatus, tvMessageOrderMoney;
        View vMiddleLine;
        RelativeLayout rlMessage;

        boolean longClick;
    }

    /**
     * Resolves the card's state in two phases. First, a non-empty message extra of the form
     * "status;commentStatus;amount" is split on semicolons and written back into the content,
     * overriding what the message carried. Fewer fields override fewer values; for example, extra
     * "1;0" sets status 1 and comment status 0 but keeps the content's own amount. The amount text
     * is then written again so that an amount from the extra replaces the one bindView set.
     * Second, the status code and the message direction choose the styling.
     */
    private void setOrderStatus(ViewHolder holder, NewDanbaoMessage content, UIMessage message) {
        // Parsing is skipped when the extra is null or empty, so the content's own status, comment
        // status and amount are used as carried.
        if (message.getExtra() != null && !"".equals(message.getExtra()) && message.getExtra().length() > 0) {
            // String.split drops trailing empty fields, so "2;;" yields one element and only the
            // status is taken, while "2;;300" yields three elements with an empty comment status.
            String[] split = message.getExtra().split(";");
            // Three or more fields give status, comment status and amount; any fields past the
            // third are ignored.
            if (split.length > 2) {
                content.setOrderStatus(split[0]);
                content.setCommentStatus(split[1]);
                content.setOrderAmount(split[2]);
            } else if(split.length > 1){
                content.setOrderStatus(split[0]);
                content.setCommentStatus(split[1]);
            }else{
                // A single field is taken as the status.
                content.setOrderStatus(split[0]);
            }
        }
        //金额
        holder.tvMessageOrderMoney.setText("¥" + content.getOrderAmount());

        //发出的消息
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            // Codes "0" through "10" are matched as strings. Any other code, or a null status,
            // matches no branch and leaves the label, icon, colours and background as they were
            // before this call. Each branch sets all six properties, and a new branch must do the
            // same. On the sent side, codes 3, 7 and 10, and code 5 with a non-"0" comment status,
            // use black text on ic_chat_address. The other codes use white text on ic_chat_order
            // or ic_chat_order_gay.
            if ("0".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("待支付");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_daifukuan);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order_gay);
            } else if ("1".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("进行中");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_jinxingzhon);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order);
            } else if ("2".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("服务完成，请确认");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_jinxingzhon);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order);
            } else if ("3".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("已取消");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_over);
                holder.tvMessageOrderCar.setTextColor(Color.BLACK);
                holder.tvMessageOrderMoney.setTextColor(Color.BLACK);
                holder.tvMessageOrderStatus.setTextColor(Color.BLACK);
                holder.vMiddleLine.setBackgroundColor(Color.BLACK);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_address);
            } else if ("4".equals(content.getOrderStatus())) {
                // Codes 4 and 6 produce the same card here; likewise 2 and 8, and 3 and 7.
                holder.tvMessageOrderStatus.setText("退款中");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_tuihuo);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order);
            } else if ("5".equals(content.getOrderStatus())) {
                // Only the sent side reads the comment status. "0" shows the awaiting-review card,
                // and any other value, including null, shows the completed card.
                if ("0".equals(content.getCommentStatus())) {
                    holder.tvMessageOrderStatus.setText("待评价");
                    holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_daipingjia);
                    holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                    holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                    holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                    holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                    holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order);
                } else {
                    holder.tvMessageOrderStatus.setText("已完成");
                    holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_over);
                    holder.tvMessageOrderCar.setTextColor(Color.BLACK);
                    holder.tvMessageOrderMoney.setTextColor(Color.BLACK);
                    holder.tvMessageOrderStatus.setTextColor(Color.BLACK);
                    holder.vMiddleLine.setBackgroundColor(Color.BLACK);
                    holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_address);
                }

            } else if ("6".equals(content.getOrderStatus())) {
                // Same card as code 4.
                holder.tvMessageOrderStatus.setText("退款中");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_tuihuo);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order);
            } else if ("7".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("已取消");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_over);
                holder.tvMessageOrderCar.setTextColor(Color.BLACK);
                holder.tvMessageOrderMoney.setTextColor(Color.BLACK);
                holder.tvMessageOrderStatus.setTextColor(Color.BLACK);
                holder.vMiddleLine.setBackgroundColor(Color.BLACK);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_address);
            } else if ("8".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("服务完成，请确认");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_jinxingzhon);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order);
            } else if ("9".equals(content.getOrderStatus())) {
                // Codes 9 and 0 share the icon and the gay background and differ only in label.
                holder.tvMessageOrderStatus.setText("待接单");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_daifukuan);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order_gay);
            } else if ("10".equals(content.getOrderStatus())) {
                // Code 10 shares the black-on-ic_chat_address style of the cancelled codes, with
                // its own label.
                holder.tvMessageOrderStatus.setText("已拒单");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_over);
                holder.tvMessageOrderCar.setTextColor(Color.BLACK);
                holder.tvMessageOrderMoney.setTextColor(Color.BLACK);
                holder.tvMessageOrderStatus.setTextColor(Color.BLACK);
                holder.vMiddleLine.setBackgroundColor(Color.BLACK);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_address);
            }

        } else {
            //收到的消息
            if ("0".equals(content.getOrderStatus())) {
                // Received messages map the same codes to the ic_chat_order_received family of
                // backgrounds. For codes 0, 1, 2 and 8 they also use labels different from the
                // sent side. As above, an unmatched code leaves the previous styling in place.
                holder.tvMessageOrderStatus.setText("未支付");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_daifukuan);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order_received_gay);
            } else if ("1".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("已付款，请尽快服务");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_jinxingzhon);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order_received);
            } else if ("2".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("待确认");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_jinxingzhon);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order_received);
            } else if ("3".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("已取消");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_over);
                holder.tvMessageOrderCar.setTextColor(Color.BLACK);
                holder.tvMessageOrderMoney.setTextColor(Color.BLACK);
                holder.tvMessageOrderStatus.setTextColor(Color.BLACK);
                holder.vMiddleLine.setBackgroundColor(Color.BLACK);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_address_received);
            } else if ("4".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("退款中");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_tuihuo);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order_received);
            } else if ("5".equals(content.getOrderStatus())) {
                // Unlike the sent side, code 5 always shows the completed card here, regardless of
                // the comment status.
                holder.tvMessageOrderStatus.setText("已完成");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_over);
                holder.tvMessageOrderCar.setTextColor(Color.BLACK);
                holder.tvMessageOrderMoney.setTextColor(Color.BLACK);
                holder.tvMessageOrderStatus.setTextColor(Color.BLACK);
                holder.vMiddleLine.setBackgroundColor(Color.BLACK);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_address_received);
            } else if ("6".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("退款中");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_tuihuo);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order_received);
            } else if ("7".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("已取消");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_over);
                holder.tvMessageOrderCar.setTextColor(Color.BLACK);
                holder.tvMessageOrderMoney.setTextColor(Color.BLACK);
                holder.tvMessageOrderStatus.setTextColor(Color.BLACK);
                holder.vMiddleLine.setBackgroundColor(Color.BLACK);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_address_received);
            } else if ("8".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("待确认");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_jinxingzhon);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order_received);
            } else if ("9".equals(content.getOrderStatus())) {
                // Same icon and received gay background as code 0, with a different label.
                holder.tvMessageOrderStatus.setText("待接单");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_daifukuan);
                holder.tvMessageOrderCar.setTextColor(Color.WHITE);
                holder.tvMessageOrderMoney.setTextColor(Color.WHITE);
                holder.tvMessageOrderStatus.setTextColor(Color.WHITE);
                holder.vMiddleLine.setBackgroundColor(Color.WHITE);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_order_received_gay);
            } else if ("10".equals(content.getOrderStatus())) {
                holder.tvMessageOrderStatus.setText("已拒单");
                holder.ivMessage.setBackgroundResource(R.drawable.ic_chat_order_over);
                holder.tvMessageOrderCar.setTextColor(Color.BLACK);
                holder.tvMessageOrderMoney.setTextColor(Color.BLACK);
                holder.tvMessageOrderStatus.setTextColor(Color.BLACK);
                holder.vMiddleLine.setBackgroundColor(Color.BLACK);
                holder.rlMessage.setBackgroundResource(R.drawable.ic_chat_address_received);
            }

        }
    }

}

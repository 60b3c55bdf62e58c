package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.AllInvitingCardBean;
import com.mellavio.renrenjiang.model.bean.InvitingCardBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;

/**
 * Inviting card screen: one card, all cards, and the result of saving a card.
 */
public interface InvitingCardView {
    void showAllCards(AllInvitingCardBean allInvitingCard);

    void showCard(InvitingCardBean invitingCard);

    void showResult(ResultBean result);
}

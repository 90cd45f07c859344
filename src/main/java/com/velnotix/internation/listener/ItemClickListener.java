/*
 * Callback pair for showing or hiding the child of a question item.
 */
package com.velnotix.internation.listener;

import com.velnotix.internation.bean.mine.QuestionBean;

public interface ItemClickListener {

   void onExpandChild(QuestionBean child);

   void onHideChild(QuestionBean child);
}

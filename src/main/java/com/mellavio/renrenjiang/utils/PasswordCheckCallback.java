/*
 * Reads the server's reply to a password check. A reply containing "ok" fills the stored intent
 * with the item and its creator, dismisses the dialog and starts the screen. Any other reply shows
 * an error toast.
 */
package com.mellavio.renrenjiang.utils;

class PasswordCheckCallback implements Executable<String> {
    private final PasswordDialogClickListener listener;

    PasswordCheckCallback(PasswordDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute(String s) {
        if(s.contains("ok")){
            listener.intent.putExtra("videoBean", listener.bean);
            listener.intent.putExtra("userBean", listener.bean.getCreator());
            listener.dialog.dismiss();
            listener.context.startActivity(listener.intent);
        }else{
            Toastor.showShort("您输入的密码不正确");
        }
    }
}

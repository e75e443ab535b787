/*
 * Static accessors for one private SharedPreferences file holding user, loan and flag values:
 * customer id, user name, cert id, phone, loan id, cash amount, an auth flag and a dialog flag.
 * Each setter opens an editor and calls commit, so the write has finished when the call returns.
 * Each getter falls back to 0, false or null for a missing key. clearAll removes every key at once
 * and prefers the asynchronous apply through EditorCompat, falling back to commit.
 */
package com.dordano.repayment.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LoginStatusPrefs {

    /**
     * Every key lives in this one file, so clearAll wipes all of them together.
     */
    private static final String PREF_NAME = "loginStatus";
    private static final String AUTH_FLAG_KEY = "authFlag";
    private static final String CUSTOMER_ID_KEY = "customerID";
    private static final String USER_NAME = "userName";
    private static final String CERT_ID = "certid";
    private static final String PHONE = "phone";
    private static final String LOAN_ID = "loan_id";
    private static final String CASH_AMOUNT = "cashAmount";
    private static final String DIALOG_FLAG = "dialogFlag";


    /**
     * 返回 弹窗的显示状态
     *
     * @param context
     * @return 弹窗的显示状态
     */
    public static int getDialogFlag(Context context) {
        // Returns 0 when never set or after clearAll.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(DIALOG_FLAG, 0);
    }

    /**
     * 设置首页弹窗的显示状态
     */
    public static void setDialogFlag(Context context, int dialogFlag) {
        // commit writes to disk on the calling thread and returns a success flag, which is ignored
        // here.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(DIALOG_FLAG, dialogFlag)
                .commit();
    }

    /**
     * 设置loan_id
     *
     * @param context
     * @param loanId
     */
    public static void setLoanId(Context context, String loanId) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(LOAN_ID, loanId)
                .commit();
    }

    /**
     * 设置权限认证状态
     *
     * @param context
     * @param authFlag
     */
    public static void setAuthFlag(Context context, boolean authFlag) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(AUTH_FLAG_KEY, authFlag)
                .commit();
    }

    /**
     * 设置customerID
     *
     * @param context
     * @param customerID
     */
    public static void setCustomerId(Context context, String customerID) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(CUSTOMER_ID_KEY, customerID)
                .commit();
    }

    /**
     * 返回权限认证状态
     *
     * @param context
     * @return 权限认证状态，默认 false
     */
    public static boolean isAuthFlag(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(AUTH_FLAG_KEY, false);
    }

    /**
     * 返回loan_id
     *
     * @param context
     * @return loan_id
     */
    public static String getLoanId(Context context) {
        // Absent values come back as null, not an empty string; the other string getters behave
        // the same.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(LOAN_ID, null);
    }

    /**
     * 设置userName
     *
     * @param context
     * @param userName
     */

    public static void setUserName(Context context, String userName) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(USER_NAME, userName)
                .commit();
    }

    /**
     * 返回userName
     *
     * @return userName
     */
    public static String getUserName(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(USER_NAME, null);
    }


    /**
     * 设置certId
     *
     * @param context
     * @param certId
     */
    public static void setCertId(Context context, String certId) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(CERT_ID, certId)
                .commit();
    }

    /**
     * 返回customerID
     *
     * @return customerID
     */
    public static String getCustomerId(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(CUSTOMER_ID_KEY, null);
    }

    /**
     * 设置电话
     *
     * @param context
     * @param phone
     */
    public static void setPhone(Context context, String phone) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(PHONE, phone)
                .commit();
    }

    /**
     * 返回certId
     *
     * @return certId
     */
    public static String getCertId(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(CERT_ID, null);
    }

    /**
     * 设置可放款金额
     *
     * @param context
     */
    public static void setCashAmount(Context context, String cashAmount) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(CASH_AMOUNT, cashAmount)
                .commit();
    }

    /**
     * 返回电话
     *
     * @return 电话
     */
    public static String getPhone(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(PHONE, null);
    }

    /**
     * 返回可放款金额
     *
     * @return cashAmount
     */
    public static String getCashAmount(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(CASH_AMOUNT, null);
    }


    /**
     * Unlike the setters, this may return before the file is written when apply is used, though
     * reads in this process see the cleared values at once.
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        EditorCompat.applyOrCommit(editor);
    }

    /**
     * 优先使用 {@link SharedPreferences.Editor#apply()}，不可用时使用
     * {@link SharedPreferences.Editor#commit()}
     */
    private static class EditorCompat {

        /**
         * Looked up once, when EditorCompat is first used; null means the platform's Editor has no
         * apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        /**
         * 查找 {@link SharedPreferences.Editor#apply()}
         */
        private static Method findApplyMethod() {
            Method applyMethod = null;
            try {
                applyMethod = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                // 方法找不到，使用 commit
            }
            return applyMethod;
        }

        /**
         * Returns right after a successful apply; any reflection failure drops through to commit,
         * so the clear is still written.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}

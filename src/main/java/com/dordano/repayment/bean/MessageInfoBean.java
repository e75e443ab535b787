/*
 * Models a message-history response: a message string, a code string and a list of entries. Each
 * entry holds openid, customerid, send time, text, status, type and id as public string fields.
 */
package com.dordano.repayment.bean;

import java.util.ArrayList;

/**
 * 
 * 历史信息列表解析实体
 * 
 *
 */

public class MessageInfoBean {
	public String message;
	public String code;
	public ArrayList<DataBean> data;



	/**
	 * 消息数据类
	 *
	 */
	public static class DataBean {
		public String openid;
		
		/**
		 * 发送时间
		 */
		public String sendtime;
		public String customerid;
		
		/**
		 * 消息内容
		 */
		public String message;
		
		/**
		 * 状态
		 */
		public String status;
		
		/**
		 * 消息类型
		 */
		public String mtype;
		
		/**
		 * 消息id
		 */
		public String noteid;

		/**
		 * This is the only constructor, and it takes all seven fields in declaration order; since
		 * every argument is a String, the order must be kept.
		 */
		public DataBean(String openid, String sendtime, String customerid, String message, String status, String mtype,
				String noteid) {
			super();
			this.openid = openid;
			this.sendtime = sendtime;
			this.customerid = customerid;
			this.message = message;
			this.status = status;
			this.mtype = mtype;
			this.noteid = noteid;
		}
		
	}
}

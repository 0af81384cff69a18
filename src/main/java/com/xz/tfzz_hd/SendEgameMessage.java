/*
 * Starts SMS fee requests and applies their results to the game: either a repeatable coin purchase
 * or a one-time game activation. Each callback picks the game view by screen height (below 300,
 * below 400, otherwise). It then changes that view's money, lives, save flag or state, along with
 * the static pause and activation flags on MainActivity.
 */
package com.xz.tfzz_hd;

import android.widget.Toast;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.xz.tfzz_hd.hd.TDView_h;
import com.xz.tfzz_hd.ld.TDView_l;
import com.xz.tfzz_hd.md.TDView_m;

public class SendEgameMessage implements SMSListener {//implements 接口
        //定义计费点
	public String buymoney = "buymoney";
	public String activateGame = "activateGame";
	MainActivity fatheractivity;// 指向MainActivity的对象
	public SendEgameMessage(MainActivity father){
		fatheractivity = father;
	}
  //repeat为true时，在购买金币计费点名后追加当前时间，使其可重复购买
  public void sendMsg(String sendMsgCode, String promptMsg, String successedMsg, boolean repeat) {
	if(repeat){
		// The time is appended to the current value, so the fee name grows with each repeat
		// request and always differs from earlier ones.
		buymoney = buymoney + System.currentTimeMillis();
	}
	SMS.checkFee(repeat ? buymoney : activateGame, fatheractivity, this, sendMsgCode, promptMsg, successedMsg, repeat);
 }
  //重载SMSListener接口中的方法
  @Override
 public void smsFail(String feeName, int errCode) {
  //请求失败后的回调
	  String str;
	  // A failed coin purchase only shows a toast; a failed activation marks the view for saving,
	  // sets game state 20 and unpauses.
	  if (feeName.equals(buymoney)) {
		  str = "购买金币失败";
		  Toast.makeText(fatheractivity, str, Toast.LENGTH_SHORT).show();
	  }else if (feeName == activateGame) {
		  if (MainActivity.SCREEN_HEIGHT < 300)
		   {
		    fatheractivity.tv_l.needSave = true;
		    TDView_l.setGameState(20);
		    
		   }
		  else if(MainActivity.SCREEN_HEIGHT < 400){
			  fatheractivity.tv_m.needSave = true;
			  TDView_m.setGameState(20);
		  }
		   else 
		   {
		    fatheractivity.tv_h.needSave = true;
		    TDView_h.setGameState(20);
		  }
		  MainActivity.isPause =false;
		  }
 }
  @Override
 public void smsOK(String feeName) {
  //请求成功后的回调
	  if(feeName == buymoney){
		// buywhichmoney selects the reward: 0 to 3 add 100, 500, 800 or 1800 money, 4 adds three
		// lives, and any other value adds nothing.
		switch(MainActivity.buywhichmoney) {
		case 0:
			//+100金币
			if(MainActivity.SCREEN_HEIGHT < 300){
				fatheractivity.tv_l.s_money += 100;			
			}
			else if(MainActivity.SCREEN_HEIGHT < 400){
				fatheractivity.tv_m.s_money += 100;	
			}
			else{
				fatheractivity.tv_h.s_money += 100;		
			}
			break;
		case 1:
			//+500金币
			if(MainActivity.SCREEN_HEIGHT < 300){
				fatheractivity.tv_l.s_money += 500;			
			}
			else if(MainActivity.SCREEN_HEIGHT < 400){
				fatheractivity.tv_m.s_money += 500;	
			}
			else{
				fatheractivity.tv_h.s_money += 500;		
			}
			
			break;
		case 2:
			//+800金币
			if (MainActivity.SCREEN_HEIGHT < 300)
				fatheractivity.tv_l.s_money += 800;
			else if(MainActivity.SCREEN_HEIGHT < 400)
				fatheractivity.tv_m.s_money += 800;
			else
				fatheractivity.tv_h.s_money += 800;
			break;
		case 3:
			//+1800金币
			if (MainActivity.SCREEN_HEIGHT < 300)
				fatheractivity.tv_l.s_money += 1800;
			else if(MainActivity.SCREEN_HEIGHT < 400)
				fatheractivity.tv_m.s_money += 1800;
			else
				fatheractivity.tv_h.s_money += 1800;
			break;
		case 4:
			//+3条命
			if (MainActivity.SCREEN_HEIGHT < 300)
				fatheractivity.tv_l.s_hp += 3;
			else if(MainActivity.SCREEN_HEIGHT < 400)
				fatheractivity.tv_m.s_hp += 3;
			else
				fatheractivity.tv_h.s_hp += 3;
			break;
		}

			
	  }else if(feeName == activateGame){
			// Activation unpauses the game and returns the view to the in-game state saved in
			// s_old_ingame.
			MainActivity.isActivity = true;
			MainActivity.isPause =false;
			 if (MainActivity.SCREEN_HEIGHT < 300)
			 {
			  TDView_l.setIngameS(TDView_l.s_old_ingame);
			 }
			 else  if(MainActivity.SCREEN_HEIGHT < 400){
				 TDView_m.setIngameS(TDView_m.s_old_ingame);
			 }
			 else
			 {
			  TDView_h.setIngameS(TDView_h.s_old_ingame);
			  
			 }
	  }
 }
  /**
   * Only a cancelled activation is handled, the same way as a failed one; a cancelled coin
   * purchase changes nothing.
   */
  @Override
  public void smsCancel(String feeName, int errCode) {
   //请求取消后的回调
	  if(feeName == activateGame){
			  if (MainActivity.SCREEN_HEIGHT < 300)
			   {
			    fatheractivity.tv_l.needSave = true;
			    TDView_l.setGameState(20);
			   
			   }
			  else  if(MainActivity.SCREEN_HEIGHT < 400){
				  fatheractivity.tv_m.needSave = true;
				  TDView_m.setGameState(20);
			  }
			   else 
			   {
			    fatheractivity.tv_h.needSave = true;
			    TDView_h.setGameState(20);
			  } 
			  MainActivity.isPause =false;
		  }
  }

 }

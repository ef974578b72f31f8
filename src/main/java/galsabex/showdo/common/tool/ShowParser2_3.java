/*
 * Turns server JSON response strings into the app's result beans for topics, topic videos, share
 * commission details, commission rankings and saved orders. Every list method follows one shape:
 * it creates an empty result bean and returns it untouched when the input is null or empty.
 * Otherwise it parses the text and branches on the integer "code" field. Code 0 fills the bean
 * from the "list" array, and any other code copies "code" and "message" into it. One instance is
 * shared through getInstance, and every method reads fields through the same static
 * FastJsonWithNull helper.
 */
package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.address.bean.OrderInfo;
import galsabex.showdo.my.bean.CommissionRankingModel;
import galsabex.showdo.my.bean.CommissionRankingMsg;
import galsabex.showdo.my.bean.ShareDetailModel;
import galsabex.showdo.my.bean.ShareDetailMsg;
import galsabex.showdo.normal.bean.TopicModel2_3;
import galsabex.showdo.normal.bean.TopicMsg2_3;
import galsabex.showdo.normal.bean.TopicPlateModel;
import galsabex.showdo.normal.bean.TopicPlateMsg;

public class ShowParser2_3 {
    /**
     * Static and shared by every parse method, so all field reads in this class go through this
     * one helper rather than calling JSONObject getters directly.
     */
    private static FastJsonWithNull checkNull = new FastJsonWithNull() ;
    private ShowParser2_3(){

    }
    /**
     * Holder idiom: the instance is created only when getInstance first touches this nested class,
     * and JVM class initialization ensures it is built once.
     */
    private static class ShowParser2_3Holder{
        private static final ShowParser2_3 instance = new ShowParser2_3();
    }
    public static ShowParser2_3 getInstance(){
        return ShowParser2_3Holder.instance;
    }
    /**
     * Only null and "" count as empty; a string such as " " is passed on to the JSON parser.
     */
    public boolean isStrEmpty(String str){
        if(str == null || "".equals(str))
            return true ;
        return false ;
    }
    /**
     * 获取所有二级话题列表
     */
    public TopicMsg2_3 get_topic_list(String result){
        // Returned as-is, with no code or message set, when the input string is empty.
        TopicMsg2_3 topicMsg = new TopicMsg2_3() ;
        JSONObject object = null ;
        if(!isStrEmpty(result)){
            object = JSON.parseObject(result);
            // 0 means success; every other value falls to default, which hands the server's code
            // and message to the caller.
            switch(checkNull.getIntValue(object,"code")){
                case 0:{
                    topicMsg.setCode(0);
                    List<TopicModel2_3> topicModels = new ArrayList<>() ;
                    JSONArray array = object.getJSONArray("list");
                    // For an empty array the setter is skipped, so the bean keeps whatever list
                    // value it started with.
                    if(array.size()>0){
                        for(int i = 0; i < array.size(); i++){
                            TopicModel2_3 model_3 = new TopicModel2_3() ;
                            JSONObject object1 = array.getJSONObject(i);

                            // Topic ids are read as ints here, while the video ids in the next
                            // method are read as strings.
                            model_3.setTopic_id(checkNull.getIntValue(object1, "topic_id"));
                            model_3.setTopic_name(checkNull.getString(object1,"topic_name"));

                            topicModels.add(model_3);
                        }
                        topicMsg.setTopicModel2_3List(topicModels);
                    }
                    break;
                }
                default:{
                    // The code is read again from the same object, so the caller sees the server's
                    // exact non-zero value, e.g. 1 stays 1.
                    topicMsg.setCode(checkNull.getIntValue(object,"code") );
                    topicMsg.setMessage(checkNull.getString(object,"message") );
                    break;
                }

            }
        }

        return topicMsg ;
    }
    /**
     * 根据话题id获取普通视频列表
     */
    public TopicPlateMsg get_topic_normal_video_list(String result){
        TopicPlateMsg topicPlateMsg = new TopicPlateMsg() ;
        JSONObject object = null ;
        if(!isStrEmpty(result)){
            object = JSON.parseObject(result);
            switch(checkNull.getIntValue(object,"code")){
                case 0:{
                    topicPlateMsg.setCode(0);
                    List<TopicPlateModel> models_3 = new ArrayList<>() ;
                    JSONArray array = object.getJSONArray("list");
                    if(array.size() > 0){
                        for(int i = 0; i < array.size(); i++){
                            TopicPlateModel model_3 = new TopicPlateModel() ;
                            JSONObject object1 = array.getJSONObject(i);
                            model_3.setNormal_video_id(checkNull.getString(object1, "normal_video_id"));
                            model_3.setNormal_video_title(checkNull.getString(object1, "normal_video_title"));
                            model_3.setNormal_video_head_image(checkNull.getString(object1, "normal_video_head_image"));
                            // Both dates are read as longs, and the play count on the next line as
                            // an int.
                            model_3.setUpdate_date(checkNull.getLong(object1, "update_date"));
                            model_3.setPublish_date(checkNull.getLong(object1, "publish_date"));
                            model_3.setVideo_play_count(checkNull.getIntValue(object1, "video_play_count"));

                            models_3.add(model_3);
                        }
                        topicPlateMsg.setTopicPlateModels(models_3);
                    }
                    break;
                }
                default:{
                    topicPlateMsg.setCode(checkNull.getIntValue(object,"code") );
                    topicPlateMsg.setMessage(checkNull.getString(object,"message") );
                    break;
                }

            }
        }
        return topicPlateMsg ;
    }

    /**
     * 获取转发详情中的分佣列表
     */
    public ShareDetailMsg get_forward_list_2_3(String result){
        ShareDetailMsg forwardMdLst = new ShareDetailMsg();
        JSONObject object = null ;
        if(!isStrEmpty(result)){
            object = JSON.parseObject(result);
            switch(checkNull.getIntValue(object,"code")){
                case 0:{
                    forwardMdLst.setCode(0);
                    List<ShareDetailModel> detailModelList = new ArrayList<ShareDetailModel>();
                    // The array is taken back as raw JSON text and converted in one call by
                    // FastJsonUtil.getBeans, so the ShareDetailModel fields are mapped by that
                    // utility rather than key by key as in the other methods.
                    String array = object.getString("list");
                    detailModelList = FastJsonUtil.getBeans(array,ShareDetailModel.class);
                    forwardMdLst.setDetailModelList(detailModelList);
                    break;
                }
                default:{
                    forwardMdLst.setCode(checkNull.getIntValue(object,"code") );
                    forwardMdLst.setMessage(checkNull.getString(object,"message") );
                    break;
                }

            }
        }
        return forwardMdLst;
    }

    /**
     * 获取转发分佣排行榜
     */
    public CommissionRankingMsg forward_ranking_list(String resutl){
        CommissionRankingMsg commissionRankingMsg = new CommissionRankingMsg();
        JSONObject object = null ;
        if(!isStrEmpty(resutl)){
            object = JSON.parseObject(resutl);
            switch(checkNull.getIntValue(object,"code")){
                case 0:{
                    commissionRankingMsg.setCode(0);
                    List<CommissionRankingModel> rankingModels = new ArrayList<>() ;

                    JSONArray array = object.getJSONArray("list");

                    if(array.size()>0){
                        for(int i = 0; i < array.size(); i++){
                            CommissionRankingModel rankingModel = new CommissionRankingModel() ;
                            JSONObject object1 = array.getJSONObject(i);

                            // The user id comes from the "forward_charge_uid" key, not from a key
                            // named user_id.
                            rankingModel.setUser_id(checkNull.getIntValue(object1, "forward_charge_uid"));
                            rankingModel.setUser_name(checkNull.getString(object1, "user_name"));
                            rankingModel.setAvatar(checkNull.getString(object1, "avatar"));
                            rankingModel.setForward_count(checkNull.getIntValue(object1, "forward_count"));
                            // The total amount is kept as a string, as the server sends it, rather
                            // than converted to a number.
                            rankingModel.setForward_total_amount(checkNull.getString(object1, "forward_total_amount"));

                            rankingModels.add(rankingModel);
                        }
                        commissionRankingMsg.setModels(rankingModels);
                    }


                    break;
                }
                default:{
                    commissionRankingMsg.setCode(checkNull.getIntValue(object,"code") );
                    commissionRankingMsg.setMessage(checkNull.getString(object,"message") );
                    break;
                }

            }
        }

        return commissionRankingMsg;
    }

    /**
     * 保存订单后的订单详情回调
     */
    public OrderInfo parseOrder2_3(String result){
        OrderInfo orderInfo = new OrderInfo() ;
        // The whole response is mapped onto OrderInfo without checking "code"; on empty input the
        // default-constructed OrderInfo is returned.
        if(!isStrEmpty(result))
            orderInfo = FastJsonUtil.getBean(result,OrderInfo.class);
        return orderInfo ;
    }
}

/*
 * Keeps a local database of region codes (province, city, district) and hands them out.
 * updateCityData scrapes a web table into CityCode rows, and updataMaintainCityData seeds
 * MaintainCityCode rows from a bundled JSON asset. The query helpers link each row to its parent
 * by matching ParentCode against the parent's full code. The two getAll…ByGrade methods walk that
 * tree on an AsyncTask and report it to a listener. The listener gets three lists whose indexes
 * line up level by level.
 */
package com.xg.roomba.cloud.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.entity.CityCode;
import com.xg.roomba.cloud.entity.CityCodeDao;
import com.xg.roomba.cloud.entity.MaintainCityCode;
import com.xg.roomba.cloud.entity.MaintainCityCodeDao;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CityCodeUtil {

    /**
     * Returns the row count when the DAO is available; when it is not, it returns 1 rather than 0.
     */
    public static long getCityCount() {
        if (!checkCityCodeDao())
            return 1;
        return DaoManager.getInstance().getDaoSession().getCityCodeDao().count();
    }

    /**
     * Guard used before each direct CityCodeDao call, because the DAO session or the DAO itself
     * may not be set up yet.
     */
    private static boolean checkCityCodeDao() {
        return DaoManager.getInstance().getDaoSession() != null && DaoManager.getInstance().getDaoSession().getCityCodeDao() != null;
    }

    public static void deleteAll() {
        if (checkCityCodeDao())
            DaoManager.getInstance().getDaoSession().getCityCodeDao().deleteAll();
    }

    public static List<CityCode> loadAll() {
        if (checkCityCodeDao())
            return DaoManager.getInstance().getDaoSession().getCityCodeDao().loadAll();
        return new ArrayList<>();
    }

    /**
     * Children store their parent's full six-digit code as ParentCode. Passing "130000" therefore
     * returns every row whose parent is that code.
     */
    public static List<CityCode> getSubCityByFullCode(String parentFullCode){
    	if (DaoManager.getInstance().getDaoSession() != null){
    		List<CityCode> cityCodes = DaoManager.getInstance().getDaoSession()
    				.queryBuilder(CityCode.class)
    				.where(CityCodeDao.Properties.ParentCode.eq(parentFullCode))
    				.list();
    		return cityCodes;
    	}
    	return new ArrayList<>();
    }
    
    /**
     * updateCityData gives province rows an empty ParentCode, so this query selects only the top
     * level.
     */
    public static List<CityCode> loadAllProvince(){
    	if (DaoManager.getInstance().getDaoSession() != null){
    		List<CityCode> cityCodes = DaoManager.getInstance().getDaoSession()
    				.queryBuilder(CityCode.class)
    				.where(CityCodeDao.Properties.ParentCode.eq(""))
    				.list();
    		return cityCodes;
    	}
    	return new ArrayList<>();
    }
    
    public static List<MaintainCityCode> getMaintainSubCityByFullCode(String parentFullCode){
    	if (DaoManager.getInstance().getDaoSession() != null){
    		List<MaintainCityCode> cityCodes = DaoManager.getInstance().getDaoSession()
    				.queryBuilder(MaintainCityCode.class)
    				.where(MaintainCityCodeDao.Properties.ParentCode.eq(parentFullCode))
    				.list();
    		return cityCodes;
    	}
    	return new ArrayList<>();
    }
    
    /** 
    * 异步查询省市区结果的监听接口
    */
    public interface GetAllCitiesByGradeListener{
    	void allProvince(List<CityCode> provinceCodes);//所有的省
    	void allCities(List<List<CityCode>> cityCodes);//所有的城市
    	void allDistricts(List<List<List<CityCode>>> districtCodes);//所有的区域
    }
    
    /**
     * The synchronized lock covers only creating and starting the task; the queries and every
     * listener callback run later on the AsyncTask background thread.
     */
    public static synchronized void  getAllCitiesByGrade(final GetAllCitiesByGradeListener  listener){
    	 new AsyncTask<Void, Void, Void>() {
         	
    		 @Override
    		 protected Void doInBackground(Void... params) {
    			 if (listener != null){
    				 List<CityCode> allProvinceCode = CityCodeUtil.loadAllProvince();//所有的省的code
    	    		 // The provinces are reported before the nested lists are built, so
    	    		 // allProvince always fires before allCities and allDistricts.
    	    		 listener.allProvince(allProvinceCode);
    	    		 List<List<CityCode>> cityCodes = new ArrayList<List<CityCode>>();
    	    		 List<List<List<CityCode>>> districtCodes = new ArrayList<List<List<CityCode>>>();
    	    		 for (CityCode province : allProvinceCode) {
    	    		    List<CityCode> aprovincesCities = new ArrayList<>();
    	    		    List<CityCode> cities = CityCodeUtil.getSubCityByFullCode(province.getFullCode());
    	    		    if (cities != null && cities.size() > 0) {
    	    		   	    aprovincesCities.addAll(cities);
    	    		    } else {
    	                    aprovincesCities.add(province);
    	                }
    	    		    
    	    		    cityCodes.add(aprovincesCities);
    	    		    
    	    		    List<List<CityCode>> aprovinceAllCity = new ArrayList<List<CityCode>>();
    	    		    for (CityCode city : aprovincesCities) {
    	    		   	  List<CityCode> districts = CityCodeUtil.getSubCityByFullCode(city.getFullCode());
    	    		   	  // A city with no districts gets one blank CityCode placeholder. This
    	    		   	  // keeps districtCodes.get(i).get(j) matched to cityCodes.get(i).get(j).
    	    		   	  if (districts == null || districts.size() <= 0){
    	    		   		  districts = new ArrayList<>();
    	    		   		  CityCode cityCode = new CityCode();
    	    		   		  districts.add(cityCode);
    	    		   	  }
    	    		   	  aprovinceAllCity.add(districts);
    	    		    }
    	    		    districtCodes.add(aprovinceAllCity);
    	    		    
    	    		}

    	    		listener.allCities(cityCodes);
    	    		listener.allDistricts(districtCodes);
    	     }
            return null;
    	   }
         }.execute();
    }
    
    public static void updateCityData(){
		
		// The static doing flag stops a second scrape from starting while one is running. The flag
		// is cleared at the end of run, even after a caught exception.
		if (!doing) {
			doing = true;
			new Thread(){
				@Override
				public synchronized void run() {
					Log.i("test", "start time:" + System.currentTimeMillis());
					List<CityCode> cityCodes = new ArrayList<>(0);
					Document doc;
					Connection connection = null;
					try {
						// The timeout is 60000 ms (60 s), and maxBodySize(0) lifts jsoup's body
						// size cap so the whole page is read.
						connection = Jsoup
								.connect("https://www.mca.gov.cn/article/sj/xzqh/2018/201804-12/20180810101641.html")
								.timeout(60000)
								.maxBodySize(0);

						doc = connection.get();
						// 找到包含信息的标签
						Elements elements = doc.getElementsByClass("xl7023736");

						List<Element> elementList = new ArrayList<>();
						// 校验
						if (elements != null) {
							// Only non-empty cells are kept, so the list alternates a code cell
							// with the name cell that follows it.
							for (int i = 0; i < elements.size(); i++) {
								if (elements.get(i).text() != null && !"".equals(elements.get(i).text())) {
									elementList.add(elements.get(i));
								}
							}

							int size = elementList.size();
							CityCode cityCode;
							for (int i = 0; i < size; i++) {
								// Even indexes hold the six-digit code and the next odd index
								// holds its name, so each pair becomes one CityCode.
								if (i % 2 == 0) {
									cityCode = new CityCode();
									String provinceCodeAndName = elementList.get(i).text();
									String provinceName = elementList.get(i + 1).text();
									String province = provinceCodeAndName.substring(0, 2);
									String city = provinceCodeAndName.substring(2, 4);
									String area = provinceCodeAndName.substring(4, 6);
									cityCode.setName(provinceName);
									cityCode.setFullCode(provinceCodeAndName);
									// For "110000", city and area are both "00", so the row is a
									// province with code "11" and an empty parent.
									if ("00".equals(city) && "00".equals(area)) {//省一级，设置省的code，上一级为空
										cityCode.setCode(province);
										cityCode.setParentCode("");
									} else if ("00".equals(area) || "1101".equals(province+city) || "1201".equals(province+city) || "3101".equals(province+city) || "5001".equals(province+city)) {//市一级，直辖市
										cityCode.setCode(area);
										cityCode.setParentCode(province + "0000");
									} else {//区县一级
										// Everything else is a district. "130102" gives code "02"
										// with parent "130100".
										cityCode.setCode(area);
										cityCode.setParentCode(province+city+"00");
									}
									cityCodes.add(cityCode);
								}
							}

							// All rows go in one transaction, and insertOrReplace overwrites rows
							// with the same key, so re-running the scrape updates the data instead
							// of duplicating it.
							if (checkCityCodeDao())
								DaoManager.getInstance().getDaoSession().getCityCodeDao().insertOrReplaceInTx(cityCodes);
						}
					} catch (IOException | RuntimeException e) {
						e.printStackTrace();
					} finally {
						close(new Closeable[]{null});
					}
					Log.i("test", "start time:" + System.currentTimeMillis());
					doing = false;
				}
			}.start();
		}
		
	}
	private static boolean doing;
	
	public  interface GetAllMaintainCitiesByGradeListener{
    	void allProvince(List<MaintainCityCode> provinceCodes);//所有的省
    	void allCities(List<List<MaintainCityCode>> cityCodes);//所有的城市
    	void allDistricts(List<List<List<MaintainCityCode>>> districtCodes);//所有的区域
    }
    
    /**
     * Same three-level walk as getAllCitiesByGrade, over MaintainCityCode. Its top level is the
     * rows whose ParentCode is "0".
     */
    public static synchronized void  getAllMaintainCitiesByGrade(final GetAllMaintainCitiesByGradeListener  listener){
    	 new AsyncTask<Void, Void, Void>() {
         	
    		 @Override
    		 protected Void doInBackground(Void... params) {
    			 if (listener != null){
    				 List<MaintainCityCode> allProvinceCode = null;
    				 if (DaoManager.getInstance().getDaoSession() != null){
    					 allProvinceCode = DaoManager.getInstance().getDaoSession()
    				    				.queryBuilder(MaintainCityCode.class)
    				    				.where(MaintainCityCodeDao.Properties.ParentCode.eq("0"))
    				    				.list();
    					 DaoManager.getInstance().getDaoSession()
				 				.queryBuilder(MaintainCityCode.class).list();
    				 }else{
    					 allProvinceCode = new ArrayList<>();
    				 }
    	    		 listener.allProvince(allProvinceCode);
    	    		 List<List<MaintainCityCode>> cityCodes = new ArrayList<List<MaintainCityCode>>();
    	    		 List<List<List<MaintainCityCode>>> districtCodes = new ArrayList<List<List<MaintainCityCode>>>();
    	    		 for (MaintainCityCode province : allProvinceCode) {
    	    		    List<MaintainCityCode> aprovincesCities = new ArrayList<>();
    	    		    List<MaintainCityCode> cities = CityCodeUtil.getMaintainSubCityByFullCode(province.getFullCode());
    	    		    if (cities != null && cities.size() > 0) {
    	    		   	    aprovincesCities.addAll(cities);
    	    		    } else {
    	                    aprovincesCities.add(province);
    	                }
    	    		    
    	    		    cityCodes.add(aprovincesCities);
    	    		    
    	    		    List<List<MaintainCityCode>> aprovinceAllCity = new ArrayList<List<MaintainCityCode>>();
    	    		    for (MaintainCityCode city : aprovincesCities) {
    	    		   	  List<MaintainCityCode> districts = CityCodeUtil.getMaintainSubCityByFullCode(city.getFullCode());
    	    		   	  // An empty district list becomes one blank MaintainCityCode placeholder,
    	    		   	  // keeping the nested indexes aligned with the city list.
    	    		   	  if (districts == null || districts.size() <= 0){
    	    		   		  districts = new ArrayList<>();
    	    		   		  MaintainCityCode cityCode = new MaintainCityCode();
    	    		   		  districts.add(cityCode);
    	    		   	  }
    	    		   	  aprovinceAllCity.add(districts);
    	    		    }
    	    		    districtCodes.add(aprovinceAllCity);
    	    		    
    	    		}

    	    		listener.allCities(cityCodes);
    	    		listener.allDistricts(districtCodes);
    	     }
            return null;
    	   }
         }.execute();
    }
    
    /**
     * Seeds the table only when it has no rows. The insert happens on a new thread, so this
     * returns before the data is present. Nothing happens when the DAO session is null.
     */
    public static void updataMaintainCityData(final Context mContext) {
		if (DaoManager.getInstance().getDaoSession() != null) {
			List<MaintainCityCode> list = DaoManager.getInstance()
					.getDaoSession().queryBuilder(MaintainCityCode.class).list();
			if (list.size() == 0) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						// Reads the asset "cityCode.txt" and parses it with Gson as a JSON array
						// of MaintainCityCode.
						String json = readAssetsTxt(mContext, "cityCode");
						Gson gson = new Gson();
						Type type = new TypeToken<List<MaintainCityCode>>() {}.getType();
						List<MaintainCityCode> maintainCitieCode = gson.fromJson(json, type);
						DaoManager.getInstance().getDaoSession().getMaintainCityCodeDao().insertOrReplaceInTx(maintainCitieCode);
					}
				}).start();
			}
		}
	}
    
    /**
     * ".txt" is appended to fileName. The whole asset is read in one read call and decoded as
     * UTF-8. On IOException the caller gets a fixed message string instead of the file contents.
     */
    public static String readAssetsTxt(Context context, String fileName){
	  	try {
	  	    //Return an AssetManager instance for your application's package
	  	    InputStream is = context.getAssets().open(fileName + ".txt");
	  	    int size = is.available();
	  	    // Read the entire asset into a local byte buffer.
	  	    byte[] buffer = new byte[size];
	  	    is.read(buffer);
	  	    is.close();
	  	    // Convert the buffer into a string.
	  	    String text = new String(buffer, StandardCharsets.UTF_8);
	  	    return text;
	  	} catch (IOException e) {
	  		e.printStackTrace();
	  		return "读取错误，请检查文件名";
	  	}
	 }
    
    /**
     * Null entries are skipped. An IOException from one entry is logged and the loop goes on, so
     * the remaining entries still get closed.
     */
    public static void close(Closeable...closeables){
		for (Closeable closeable : closeables) {
			if (closeable != null){
				try {
					closeable.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}

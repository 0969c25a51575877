package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.xiaomi.common.Optional;

import annotation.DefaultEnumValue;

public class Template {

	/**
	 * @desc 标题信息内容
	 */
	public static class Title {

		/**
		 * The no-argument constructor leaves both required titles null. Only the two-argument
		 * constructor fills them, so an object built empty is incomplete until both setters run.
		 */
		@Required
		private String main_title;

		@Required
		private String sub_title;

		/**
		 * Title takes a Launcher while Image takes an ImageLauncher, so a launcher object cannot
		 * be moved between the two.
		 */
		private Optional<Launcher> launcher = Optional.empty();

		public Title() {

		}

		public Title(String main_title, String sub_title) {

			this.main_title = main_title;

			this.sub_title = sub_title;

		}

		public Optional<Launcher> getLauncher() {

			return launcher;

		}

		@Required
		public String getMainTitle() {

			return main_title;

		}

		@Required
		public String getSubTitle() {

			return sub_title;

		}

		public Title setLauncher(Launcher launcher) {

			this.launcher = Optional.of(launcher);

			return this;

		}

		@Required
		public Title setMainTitle(String main_title) {

			this.main_title = main_title;

			return this;

		}

		@Required
		public Title setSubTitle(String sub_title) {

			this.sub_title = sub_title;

			return this;

		}

	}

	/**
	 * @desc 图片信息
	 */
	public static class Image {

		/**
		 * The sources list is stored as the caller's own reference, not a copy, so later changes
		 * to that list show up in this Image. This holds for every List field in this file that is
		 * assigned directly.
		 */
		@Required
		private String description;

		@Required
		private List<ImageSource> sources;

		private Optional<ImageLauncher> launcher = Optional.empty();

		public Image() {

		}

		public Image(String description, List<ImageSource> sources) {

			this.description = description;

			this.sources = sources;

		}

		@Required
		public String getDescription() {

			return description;

		}

		public Optional<ImageLauncher> getLauncher() {

			return launcher;

		}

		@Required
		public List<ImageSource> getSources() {

			return sources;

		}

		@Required
		public Image setDescription(String description) {

			this.description = description;

			return this;

		}

		public Image setLauncher(ImageLauncher launcher) {

			this.launcher = Optional.of(launcher);

			return this;

		}

		@Required
		public Image setSources(List<ImageSource> sources) {

			this.sources = sources;

			return this;

		}

	}

	/**
	 * @desc 跳转信息
	 */
	public static class JumpItem {

		/**
		 * JumpItem has no required member and only the implicit constructor, so a fresh JumpItem
		 * has every part empty, and each part becomes present only after its setter runs.
		 */
		private Optional<Image> icon = Optional.empty();

		private Optional<Launcher> launcher = Optional.empty();

		private Optional<Title> title = Optional.empty();

		public Optional<Image> getIcon() {

			return icon;

		}

		public Optional<Launcher> getLauncher() {

			return launcher;

		}

		public Optional<Title> getTitle() {

			return title;

		}

		public JumpItem setIcon(Image icon) {

			this.icon = Optional.of(icon);

			return this;

		}

		public JumpItem setLauncher(Launcher launcher) {

			this.launcher = Optional.of(launcher);

			return this;

		}

		public JumpItem setTitle(Title title) {

			this.title = Optional.of(title);

			return this;

		}

	}

	/**
	 * @desc 图片资源
	 */
	public static class ImageSource {

		/**
		 * url is the only required member here. The Integer and Boolean members are set through
		 * primitive parameters, so a value stored by these setters is never null, though nothing
		 * checks its range.
		 */
		@Required
		private String url;

		/**
		 * @desc 图片分辨率高
		 */
		private Optional<Integer> height = Optional.empty();

		/**
		 * @desc 图片id
		 */
		private Optional<Integer> id = Optional.empty();

		/**
		 * @desc 背景图片url
		 */
		private Optional<String> bg_url = Optional.empty();

		/**
		 * @desc 图片大小
		 */
		private Optional<String> size = Optional.empty();

		/**
		 * @desc 图片分辨率宽
		 */
		private Optional<Integer> width = Optional.empty();

		/**
		 * @desc https图片是否需授权认证
		 */
		private Optional<Boolean> authentication = Optional.empty();

		/**
		 * @desc https图片的授权认证token
		 */
		private Optional<String> token = Optional.empty();

		/**
		 * @desc 图片的md5
		 */
		private Optional<String> md5 = Optional.empty();

		public ImageSource() {

		}

		public ImageSource(String url) {

			this.url = url;

		}

		public Optional<String> getBgUrl() {

			return bg_url;

		}

		public Optional<Integer> getHeight() {

			return height;

		}

		public Optional<Integer> getId() {

			return id;

		}

		public Optional<String> getMd5() {

			return md5;

		}

		public Optional<String> getSize() {

			return size;

		}

		public Optional<String> getToken() {

			return token;

		}

		@Required
		public String getUrl() {

			return url;

		}

		public Optional<Integer> getWidth() {

			return width;

		}

		/**
		 * This returns Optional<Boolean>, not boolean. An empty result means
		 * setAuthentication was never called, which is distinct from false.
		 */
		public Optional<Boolean> isAuthentication() {

			return authentication;

		}

		/**
		 * authentication and token are separate members, so setting one leaves the other as it
		 * was.
		 */
		public ImageSource setAuthentication(boolean authentication) {

			this.authentication = Optional.of(authentication);

			return this;

		}

		public ImageSource setBgUrl(String bg_url) {

			this.bg_url = Optional.of(bg_url);

			return this;

		}

		public ImageSource setHeight(int height) {

			this.height = Optional.of(height);

			return this;

		}

		public ImageSource setId(int id) {

			this.id = Optional.of(id);

			return this;

		}

		public ImageSource setMd5(String md5) {

			this.md5 = Optional.of(md5);

			return this;

		}

		public ImageSource setSize(String size) {

			this.size = Optional.of(size);

			return this;

		}

		public ImageSource setToken(String token) {

			this.token = Optional.of(token);

			return this;

		}

		@Required
		public ImageSource setUrl(String url) {

			this.url = url;

			return this;

		}

		public ImageSource setWidth(int width) {

			this.width = Optional.of(width);

			return this;

		}

	}

	/**
	 * @desc 渐变颜色背景的定义
	 */
	public static class BackgroundColor {

		@Required
		private BackgroundColorType type;

		/**
		 * Neither the number of colors nor their values is checked here. An empty list is stored
		 * as given, and gradient_orientation stays empty unless its setter is called.
		 */
		@Required
		private List<Integer> colors;

		private Optional<GradientOrientationType> gradient_orientation = Optional.empty();

		public BackgroundColor() {

		}

		public BackgroundColor(BackgroundColorType type, List<Integer> colors) {

			this.type = type;

			this.colors = colors;

		}

		@Required
		public List<Integer> getColors() {

			return colors;

		}

		public Optional<GradientOrientationType> getGradientOrientation() {

			return gradient_orientation;

		}

		@Required
		public BackgroundColorType getType() {

			return type;

		}

		@Required
		public BackgroundColor setColors(List<Integer> colors) {

			this.colors = colors;

			return this;

		}

		public BackgroundColor setGradientOrientation(GradientOrientationType gradient_orientation) {

			this.gradient_orientation = Optional.of(gradient_orientation);

			return this;

		}

		@Required
		public BackgroundColor setType(BackgroundColorType type) {

			this.type = type;

			return this;

		}

	}

	/**
	 * @desc 问答链接地址跳转
	 */
	@NamespaceName(name = "LLMRichContent", namespace = "Template")
	public static class LLMRichContent implements InstructionPayload {

		/**
		 * title and description are null after the no-argument constructor. Only the two-argument
		 * constructor or both setters fill them.
		 */
		@Required
		private String title;

		@Required
		private String description;

		private Optional<Image> icon = Optional.empty();

		private Optional<BackgroundColor> background_color = Optional.empty();

		private Optional<Launcher> launcher = Optional.empty();

		public LLMRichContent() {

		}

		public LLMRichContent(String title, String description) {

			this.title = title;

			this.description = description;

		}

		public Optional<BackgroundColor> getBackgroundColor() {

			return background_color;

		}

		@Required
		public String getDescription() {

			return description;

		}

		public Optional<Image> getIcon() {

			return icon;

		}

		public Optional<Launcher> getLauncher() {

			return launcher;

		}

		@Required
		public String getTitle() {

			return title;

		}

		public LLMRichContent setBackgroundColor(BackgroundColor background_color) {

			this.background_color = Optional.of(background_color);

			return this;

		}

		@Required
		public LLMRichContent setDescription(String description) {

			this.description = description;

			return this;

		}

		public LLMRichContent setIcon(Image icon) {

			this.icon = Optional.of(icon);

			return this;

		}

		public LLMRichContent setLauncher(Launcher launcher) {

			this.launcher = Optional.of(launcher);

			return this;

		}

		@Required
		public LLMRichContent setTitle(String title) {

			this.title = title;

			return this;

		}

	}

	/**
	 * @desc 问答参考信息内容的条目
	 */
	public static class LLMReferenceInfoItem {

		private Optional<String> id = Optional.empty();

		private Optional<String> content = Optional.empty();

		private Optional<Image> skill_icon = Optional.empty();

		public Optional<String> getContent() {

			return content;

		}

		public Optional<String> getId() {

			return id;

		}

		public Optional<Image> getSkillIcon() {

			return skill_icon;

		}

		public LLMReferenceInfoItem setContent(String content) {

			this.content = Optional.of(content);

			return this;

		}

		public LLMReferenceInfoItem setId(String id) {

			this.id = Optional.of(id);

			return this;

		}

		public LLMReferenceInfoItem setSkillIcon(Image skill_icon) {

			this.skill_icon = Optional.of(skill_icon);

			return this;

		}

	}

	/**
	 * @desc 问答参考信息内容
	 */
	@NamespaceName(name = "LLMReferenceInfo", namespace = "Template")
	public static class LLMReferenceInfo implements InstructionPayload {

		/**
		 * items is required, but every member of LLMReferenceInfoItem is optional, so an item with
		 * no id, content or icon is still accepted here.
		 */
		@Required
		private List<LLMReferenceInfoItem> items;

		public LLMReferenceInfo(List<LLMReferenceInfoItem> items) {

			this.items = items;

		}

		public LLMReferenceInfo() {

		}

		@Required
		public List<LLMReferenceInfoItem> getItems() {

			return items;

		}

		@Required
		public LLMReferenceInfo setItems(List<LLMReferenceInfoItem> items) {

			this.items = items;

			return this;

		}

	}

	/**
	 * Ids are explicit and differ from ordinal(). UNKNOWN has ordinal 0 but id -1, and LOADING has
	 * ordinal 1 but id 0, so numeric mapping must use getId().
	 */
	public enum LLMLoadingCategory {

		@DefaultEnumValue UNKNOWN(-1),

		LOADING(0);

		LLMLoadingCategory(int id) {

			this.id = id;

		}

		public int getId() {

			return id;

		}

		private int id;

	}

	/**
	 * @desc 问答loading信息
	 */
	@NamespaceName(name = "LLMLoadingCard", namespace = "Template")
	public static class LLMLoadingCard implements InstructionPayload {

		/**
		 * LLMLoadingCard has no required member and only the implicit constructor. timeout is a
		 * plain int with no unit or range checked here.
		 */
		private Optional<String> skill_name = Optional.empty();

		private Optional<LLMLoadingCategory> loading_type = Optional.empty();

		private Optional<Integer> timeout = Optional.empty();

		private Optional<String> timeout_text = Optional.empty();

		public Optional<LLMLoadingCategory> getLoadingType() {

			return loading_type;

		}

		public Optional<String> getSkillName() {

			return skill_name;

		}

		public Optional<Integer> getTimeout() {

			return timeout;

		}

		public Optional<String> getTimeoutText() {

			return timeout_text;

		}

		public LLMLoadingCard setLoadingType(LLMLoadingCategory loading_type) {

			this.loading_type = Optional.of(loading_type);

			return this;

		}

		public LLMLoadingCard setSkillName(String skill_name) {

			this.skill_name = Optional.of(skill_name);

			return this;

		}

		public LLMLoadingCard setTimeout(int timeout) {

			this.timeout = Optional.of(timeout);

			return this;

		}

		public LLMLoadingCard setTimeoutText(String timeout_text) {

			this.timeout_text = Optional.of(timeout_text);

			return this;

		}

	}

	/**
	 * @desc 大模型欢迎卡片内容
	 */
	@NamespaceName(name = "LargeLanguageModelWelcome", namespace = "Template")
	public static class LargeLanguageModelWelcome implements InstructionPayload {

		@Required
		private String markdown_text;

		private Optional<Image> icon = Optional.empty();

		public LargeLanguageModelWelcome() {

		}

		public LargeLanguageModelWelcome(String markdown_text) {

			this.markdown_text = markdown_text;

		}

		public Optional<Image> getIcon() {

			return icon;

		}

		@Required
		public String getMarkdownText() {

			return markdown_text;

		}

		public LargeLanguageModelWelcome setIcon(Image icon) {

			this.icon = Optional.of(icon);

			return this;

		}

		@Required
		public LargeLanguageModelWelcome setMarkdownText(String markdown_text) {

			this.markdown_text = markdown_text;

			return this;

		}

	}

	/**
	 * Pairs an LLMImageScenesCode with a message. Both are required but stay null after the
	 * no-argument constructor. This type belongs to LLMImageGeneration, while
	 * LLMImageGenerationLimit uses LLMImageOfflineMessage, whose code enum is different.
	 */
	static public class LLMImageScenesMessage {

		public LLMImageScenesMessage(LLMImageScenesCode code, String message) {

			this.code = code;

			this.message = message;

		}

		public LLMImageScenesMessage() {

		}

		@Required
		public LLMImageScenesCode getCode() {

			return code;

		}

		@Required
		public String getMessage() {

			return message;

		}

		@Required
		public LLMImageScenesMessage setCode(LLMImageScenesCode code) {

			this.code = code;

			return this;

		}

		@Required
		public LLMImageScenesMessage setMessage(String message) {

			this.message = message;

			return this;

		}

		@Required
		private LLMImageScenesCode code;

		@Required
		private String message;

	}

	/**
	 * Ids run from -1 to 8 and are always one less than ordinal(). For example, LOAD_FAILED has
	 * ordinal 4 and id 3. Inserting a constant would shift the ordinals but not the ids, so
	 * numeric mapping must go through getId().
	 */
	public static enum LLMImageScenesCode {

		@DefaultEnumValue UNKNOWN(-1),

		INIT(0),

		LOAD_SUCCESS_PARTIALLY(1), // 生成部分成功

		LOAD_SUCCESS_ALL(2), // 生成全部成功

		LOAD_FAILED(3), // 生成失败

		GET_TASK_IDS_FAILED(4),  // 创建TaskId不成功

		QUERY_ILLEGAL(5), // 语义非法

		IMAGE_ILLEGAL(6), // 图片非法

		MODEL_NOT_SUPPORT(7), // 模型和风格不支持

		MODEL_CHECK_NO_PERSON(8), // 模型检查不存在人脸

		;

		LLMImageScenesCode(int id) {

			this.id = id;

		}

		public int getId() {

			return id;

		}

		private int id;

	}

	/**
	 * @desc llm文生图卡片
	 */
	@NamespaceName(name = "LLMImageGeneration", namespace = "Template")
	public static class LLMImageGeneration implements InstructionPayload {

		/**
		 * task_ids, cp_name and scenes_message are all required and stay null after the
		 * no-argument constructor. Nothing here ties the number of task ids to the number of scene
		 * messages.
		 */
		@Required
		private List<String> task_ids;

		@Required
		private String cp_name;

		@Required
		private List<LLMImageScenesMessage> scenes_message;

		private Optional<Image> cp_image = Optional.empty();

		/**
		 * status_code is a plain int kept apart from the per-scene LLMImageScenesCode values, and
		 * nothing here keeps the two consistent.
		 */
		private Optional<Integer> status_code = Optional.empty();

		private Optional<String> name = Optional.empty();

		private Optional<String> model = Optional.empty();

		public LLMImageGeneration() {

		}

		public LLMImageGeneration(List<String> task_ids, String cp_name, List<LLMImageScenesMessage> scenes_message) {

			this.task_ids = task_ids;

			this.cp_name = cp_name;

			this.scenes_message = scenes_message;

		}

		public Optional<Image> getCpImage() {

			return cp_image;

		}

		@Required
		public String getCpName() {

			return cp_name;

		}

		public Optional<String> getModel() {

			return model;

		}

		public Optional<String> getName() {

			return name;

		}

		@Required
		public List<LLMImageScenesMessage> getScenesMessage() {

			return scenes_message;

		}

		public Optional<Integer> getStatusCode() {

			return status_code;

		}

		@Required
		public List<String> getTaskIds() {

			return task_ids;

		}

		public LLMImageGeneration setCpImage(Image cp_image) {

			this.cp_image = Optional.of(cp_image);

			return this;

		}

		@Required
		public LLMImageGeneration setCpName(String cp_name) {

			this.cp_name = cp_name;

			return this;

		}

		public LLMImageGeneration setModel(String model) {

			this.model = Optional.of(model);

			return this;

		}

		public LLMImageGeneration setName(String name) {

			this.name = Optional.of(name);

			return this;

		}

		@Required
		public LLMImageGeneration setScenesMessage(List<LLMImageScenesMessage> scenes_message) {

			this.scenes_message = scenes_message;

			return this;

		}

		public LLMImageGeneration setStatusCode(int status_code) {

			this.status_code = Optional.of(status_code);

			return this;

		}

		@Required
		public LLMImageGeneration setTaskIds(List<String> task_ids) {

			this.task_ids = task_ids;

			return this;

		}

	}

	/**
	 * @desc LLM离线文生图兜底方案的卡片渲染内容
	 */
	@NamespaceName(name = "LLMImageGenerationLimit", namespace = "Template")
	public static class LLMImageGenerationLimit implements InstructionPayload {

		@Required
		private String title;

		@Required
		private String description;

		private Optional<Image> icon = Optional.empty();

		private Optional<BackgroundColor> background_color = Optional.empty();

		private Optional<Launcher> launcher = Optional.empty();

		/**
		 * Unlike LLMImageGeneration, here the scene messages are optional and typed
		 * LLMImageOfflineMessage. Only title and description are required.
		 */
		private Optional<List<LLMImageOfflineMessage>> scenes_message = Optional.empty();

		private Optional<Image> cp_image = Optional.empty();

		private Optional<List<String>> prompts = Optional.empty();

		private Optional<String> painting_hits = Optional.empty();

		private Optional<String> paint_success_hits = Optional.empty();

		private Optional<String> paint_fail_hits = Optional.empty();

		public LLMImageGenerationLimit() {

		}

		public LLMImageGenerationLimit(String title, String description) {

			this.title = title;

			this.description = description;

		}

		public Optional<BackgroundColor> getBackgroundColor() {

			return background_color;

		}

		public Optional<Image> getCpImage() {

			return cp_image;

		}

		@Required
		public String getDescription() {

			return description;

		}

		public Optional<Image> getIcon() {

			return icon;

		}

		public Optional<Launcher> getLauncher() {

			return launcher;

		}

		public Optional<String> getPaintFailHits() {

			return paint_fail_hits;

		}

		public Optional<String> getPaintSuccessHits() {

			return paint_success_hits;

		}

		public Optional<String> getPaintingHits() {

			return painting_hits;

		}

		public Optional<List<String>> getPrompts() {

			return prompts;

		}

		public Optional<List<LLMImageOfflineMessage>> getScenesMessage() {

			return scenes_message;

		}

		@Required
		public String getTitle() {

			return title;

		}

		public LLMImageGenerationLimit setBackgroundColor(BackgroundColor background_color) {

			this.background_color = Optional.of(background_color);

			return this;

		}

		public LLMImageGenerationLimit setCpImage(Image cp_image) {

			this.cp_image = Optional.of(cp_image);

			return this;

		}

		@Required
		public LLMImageGenerationLimit setDescription(String description) {

			this.description = description;

			return this;

		}

		public LLMImageGenerationLimit setIcon(Image icon) {

			this.icon = Optional.of(icon);

			return this;

		}

		public LLMImageGenerationLimit setLauncher(Launcher launcher) {

			this.launcher = Optional.of(launcher);

			return this;

		}

		public LLMImageGenerationLimit setPaintFailHits(String paint_fail_hits) {

			this.paint_fail_hits = Optional.of(paint_fail_hits);

			return this;

		}

		public LLMImageGenerationLimit setPaintSuccessHits(String paint_success_hits) {

			this.paint_success_hits = Optional.of(paint_success_hits);

			return this;

		}

		public LLMImageGenerationLimit setPaintingHits(String painting_hits) {

			this.painting_hits = Optional.of(painting_hits);

			return this;

		}

		public LLMImageGenerationLimit setPrompts(List<String> prompts) {

			this.prompts = Optional.of(prompts);

			return this;

		}

		public LLMImageGenerationLimit setScenesMessage(List<LLMImageOfflineMessage> scenes_message) {

			this.scenes_message = Optional.of(scenes_message);

			return this;

		}

		@Required
		public LLMImageGenerationLimit setTitle(String title) {

			this.title = title;

			return this;

		}

	}

	/**
	 * Pairs an LLMImageOfflineCode with a message. Both are required but stay null after the
	 * no-argument constructor.
	 */
	static public class LLMImageOfflineMessage {

		public LLMImageOfflineMessage(LLMImageOfflineCode code, String message) {

			this.code = code;

			this.message = message;

		}

		public LLMImageOfflineMessage() {

		}

		@Required
		public LLMImageOfflineCode getCode() {

			return code;

		}

		@Required
		public String getMessage() {

			return message;

		}

		@Required
		public LLMImageOfflineMessage setCode(LLMImageOfflineCode code) {

			this.code = code;

			return this;

		}

		@Required
		public LLMImageOfflineMessage setMessage(String message) {

			this.message = message;

			return this;

		}

		@Required
		private LLMImageOfflineCode code;

		@Required
		private String message;

	}

	/**
	 * Ids are always one less than ordinal(); for example, SUCCESS has ordinal 7 and id 6. ILLEGAL
	 * covers both the semantic and the image case, which LLMImageScenesCode splits into
	 * QUERY_ILLEGAL (5) and IMAGE_ILLEGAL (6), so the same id means different things in the two
	 * enums.
	 */
	public static enum LLMImageOfflineCode {

		@DefaultEnumValue UNKNOWN(-1),

		INIT(0),

		OFFLINE_MODEL_UNAVAILABLE(1), // 模型未下载/不可用

		NEED_DOWNLOAD_AGAIN(2),  // 模型需要重新下载

		MEMORY_NOT_ENOUGH_MODEL_LOAD_ERROR(3), // 内存不足, 模型加载异常

		MEMORY_NOT_ENOUGH_IMAGE_ERROR(4), // 内存不足, 生图异常

		ILLEGAL(5), // 语义非法 or 图片非法

		SUCCESS(6), // 生成成功

		FAILED(7), // 生成失败

		;

		LLMImageOfflineCode(int id) {

			this.id = id;

		}

		public int getId() {

			return id;

		}

		private int id;

	}

	/**
	 * 知识库相关
	 */
	public enum KnowledgeType {

		@DefaultEnumValue WORLDEST(0),

		WONDER_WHY(1),

		;

		KnowledgeType(int id) {

			this.id = id;

		}

		public int getId() {

			return id;

		}

		private int id;

	}

	/**
	 * @desc 当前知识库的知识条目总数
	 */
	@NamespaceName(name = "Knowledge", namespace = "Template")
	public static class Knowledge implements EventPayload {

		/**
		 * Knowledge implements EventPayload, while every other namespaced class here implements
		 * InstructionPayload. An absent count is distinct from a count of 0.
		 */
		@Required
		private KnowledgeType type;

		private Optional<Integer> count = Optional.empty();

		public Knowledge() {

		}

		public Knowledge(KnowledgeType type) {

			this.type = type;

		}

		public Optional<Integer> getCount() {

			return count;

		}

		@Required
		public KnowledgeType getType() {

			return type;

		}

		public Knowledge setCount(int count) {

			this.count = Optional.of(count);

			return this;

		}

		@Required
		public Knowledge setType(KnowledgeType type) {

			this.type = type;

			return this;

		}

	}

	/**
	 * @desc 知识库条目
	 */
	public static class KnowledgeItem {

		@Required
		private KnowledgeType type;

		/**
		 * Only type and query are required. name, property, summary and image stay empty unless
		 * set.
		 */
		@Required
		private String query;

		private Optional<String> name = Optional.empty();

		private Optional<String> property = Optional.empty();

		private Optional<String> summary = Optional.empty();

		private Optional<Image> image = Optional.empty();

		public KnowledgeItem() {

		}

		public KnowledgeItem(KnowledgeType type, String query) {

			this.type = type;

			this.query = query;

		}

		public Optional<Image> getImage() {

			return image;

		}

		public Optional<String> getName() {

			return name;

		}

		public Optional<String> getProperty() {

			return property;

		}

		@Required
		public String getQuery() {

			return query;

		}

		public Optional<String> getSummary() {

			return summary;

		}

		@Required
		public KnowledgeType getType() {

			return type;

		}

		public KnowledgeItem setImage(Image image) {

			this.image = Optional.of(image);

			return this;

		}

		public KnowledgeItem setName(String name) {

			this.name = Optional.of(name);

			return this;

		}

		public KnowledgeItem setProperty(String property) {

			this.property = Optional.of(property);

			return this;

		}

		@Required
		public KnowledgeItem setQuery(String query) {

			this.query = query;

			return this;

		}

		public KnowledgeItem setSummary(String summary) {

			this.summary = Optional.of(summary);

			return this;

		}

		@Required
		public KnowledgeItem setType(KnowledgeType type) {

			this.type = type;

			return this;

		}

	}

	/**
	 * @desc 当前知识库的知识条目列表
	 */
	@NamespaceName(name = "KnowledgeInfo", namespace = "Template")
	public static class KnowledgeInfo implements InstructionPayload {

		@Required
		private List<KnowledgeItem> items;

		/**
		 * skill_icon belongs to the whole list, not to each KnowledgeItem, which has its own
		 * optional image.
		 */
		private Optional<Image> skill_icon = Optional.empty();

		public KnowledgeInfo() {

		}

		public KnowledgeInfo(List<KnowledgeItem> items) {

			this.items = items;

		}

		@Required
		public List<KnowledgeItem> getItems() {

			return items;

		}

		public Optional<Image> getSkillIcon() {

			return skill_icon;

		}

		@Required
		public KnowledgeInfo setItems(List<KnowledgeItem> items) {

			this.items = items;

			return this;

		}

		public KnowledgeInfo setSkillIcon(Image skill_icon) {

			this.skill_icon = Optional.of(skill_icon);

			return this;

		}

	}

	/**
	 * @desc 键盘辅助输入推荐词
	 */
	@NamespaceName(name = "KeyboardRewrite", namespace = "Template")
	public static class KeyboardRewrite implements InstructionPayload {

		@Required
		private String hint;

		/**
		 * Nothing here checks that candidate_queries is non-empty or free of duplicates.
		 */
		@Required
		private List<String> candidate_queries;

		private Optional<Boolean> is_emphasize = Optional.empty();

		public KeyboardRewrite() {

		}

		public KeyboardRewrite(String hint, List<String> candidate_queries) {

			this.hint = hint;

			this.candidate_queries = candidate_queries;

		}

		@Required
		public List<String> getCandidateQueries() {

			return candidate_queries;

		}

		@Required
		public String getHint() {

			return hint;

		}

		/**
		 * This returns Optional<Boolean>. It is empty when setIsEmphasize was never called,
		 * so absent must be told apart from false.
		 */
		public Optional<Boolean> isEmphasize() {

			return is_emphasize;

		}

		@Required
		public KeyboardRewrite setCandidateQueries(List<String> candidate_queries) {

			this.candidate_queries = candidate_queries;

			return this;

		}

		@Required
		public KeyboardRewrite setHint(String hint) {

			this.hint = hint;

			return this;

		}

		public KeyboardRewrite setIsEmphasize(boolean is_emphasize) {

			this.is_emphasize = Optional.of(is_emphasize);

			return this;

		}

	}

}

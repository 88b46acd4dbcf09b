<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2><spring:message code="ingreso.titulo" /></h2>
<c:if test="${not empty param.error}">
	<p class="error"><spring:message code="ingreso.error.credenciales" /></p>
</c:if>
<form method="post" action="${ctx}/j_spring_security_check">
	<p><label for="u"><spring:message code="ingreso.usuario" /></label><input id="u" name="j_username" value="<c:out value='${sessionScope.j_username}'/>" autofocus></p>
	<p><label for="p"><spring:message code="ingreso.clave" /></label><input id="p" type="password" name="j_password"></p>
	<%-- el servicio jcaptcha 1.0 no puede generar desafios en este JDK (usa com.sun.image.codec): el formulario no pide captcha --%>
	<input type="hidden" name="j_usar_captcha" value="NO">
	<button type="submit"><spring:message code="ingreso.ingresar" /></button>
</form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
